/*
 * Serializable result holder with a success flag, error text and an untyped item list.
 */
package cn.zentalix.reader.bean;

import java.io.Serializable;
import java.util.List;

public class BaseItem implements Serializable{
    public boolean isSuccess;
    public String errorlog;
    public List items;
}
