/*
 * Holds one user and packs the id, name and password into a fixed-length record using
 * DataService's USER_* layout constants.
 */
package com.ellalix.abs.datasource.entities;

import static com.ellalix.abs.datasource.DataService.*;

import com.ellalix.abs.datasource.utils.ByteUtils;

/**用户*/
public class User {
	private int id;
	private String name;
	private String password;

	public User(int id, String name, String password){
		this.id=id;
		this.name=name;
		this.password=password;
	}

	/**转换为44个字节的用户数据*/
	public byte[] toBytes(){
		// Zeroed buffer, so text shorter than its slot stays zero-padded.
		byte[] buf=new byte[USER_DATA_LENGTH];
		ByteUtils.fill(id, USER_ID_OFFSET, buf);
		ByteUtils.fill(name, USER_NAME_OFFSET, USER_NAME_LENGTH, buf);
		ByteUtils.fill(password, USER_PASSWORD_OFFSET, USER_PASSWORD_LENGTH, buf);
		return buf;
	}
}
