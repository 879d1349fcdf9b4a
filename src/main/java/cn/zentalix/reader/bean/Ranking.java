/*
 * Serializable holder for a ranking name, book, cover URL, total, two int codes and a site.
 */
package cn.zentalix.reader.bean;

import java.io.Serializable;

public class Ranking implements Serializable{
    public String book_name;
    public String coverImgUrl;
    public String rankName;
    public int total;
    public int type;
    public int ranktype;
    public String site;
}
