/*
 * Serializable holder for a category name, two counts, a book name and cover URL.
 */
package cn.zentalix.reader.bean;

import java.io.Serializable;

public class Category implements Serializable{
    public String category;
    public int allTotal;
    public String book_name;
    public String coverImage_url;
    public int total;
}
