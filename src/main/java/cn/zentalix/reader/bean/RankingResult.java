/*
 * Serializable holder of a total, an untyped item list, a success flag and error text.
 */
package cn.zentalix.reader.bean;

import java.io.Serializable;
import java.util.List;

public class RankingResult implements Serializable{
    public int total;
    public List items;
    public boolean isSuccess;
    public String errorlog;
}
