/*
 * Book record that adds an integer bookStatus to the fields inherited from IBook.
 */
package cn.zentalix.reader.bean;

public class Book extends IBook {
	public int bookStatus;

}
