/*
 * Holds one branch's fields and packs them into a fixed-length record laid out by DataService's
 * BRANCH_* offset and length constants, the same bytes DataService's raw branch buffer holds for
 * that branch.
 */
package com.ellalix.abs.datasource.entities;

import static com.ellalix.abs.datasource.DataService.*;

import com.ellalix.abs.datasource.utils.ByteUtils;

/**营业厅*/
public class Branch {
	private int id;
	private String name;
	private String address;
	private String telephone;
	private String fax;

	public Branch(int id, String name, String address, String telephone, String fax){
		this.id=id;
		this.name=name;
		this.address=address;
		this.telephone=telephone;
		this.fax=fax;
	}

	/**转换为184个字节的营业厅数据*/
	public byte[] toBytes(){
		// A fresh buffer starts zeroed, so text shorter than its slot ends in zero bytes that
		// ByteUtils.toString drops on read, while longer text is cut at the slot width.
		byte[] buf=new byte[BRANCH_DATA_LENGTH];
		ByteUtils.fill(id, BRANCH_ID_OFFSET, buf);
		ByteUtils.fill(name, BRANCH_NAME_OFFSET, BRANCH_NAME_LENGTH, buf);
		ByteUtils.fill(address, BRANCH_ADDRESS_OFFSET, BRANCH_ADDRESS_LENGTH, buf);
		ByteUtils.fill(telephone, BRANCH_TELEPHONE_OFFSET, BRANCH_TELEPHONE_LENGTH, buf);
		ByteUtils.fill(fax, BRANCH_FAX_OFFSET, BRANCH_FAX_LENGTH, buf);
		return buf;
	}
}
