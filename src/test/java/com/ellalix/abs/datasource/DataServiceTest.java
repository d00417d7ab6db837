/*
 * Checks DataService's lookups against its sample data, and checks that each raw record buffer it
 * returns matches, record by record, the toBytes output of the entity objects built for the same
 * query. It also pins the console output of DataService.main and the empty or null results for a
 * city or route with no data.
 */
package com.ellalix.abs.datasource;

import static com.ellalix.abs.datasource.DataService.*;
import static org.junit.Assert.*;

import com.ellalix.abs.datasource.entities.Branch;
import com.ellalix.abs.datasource.entities.FlightPlan;
import com.ellalix.abs.datasource.utils.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class DataServiceTest {

	@Test
	public void mainPrintsUserRecords() {
		// System.out is swapped for a buffer and restored in finally, so a failure inside main
		// still leaves later tests printing to the console.
		PrintStream old=System.out;
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			DataService.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		// \R splits on any line break, so the check does not depend on the platform's line
		// separator.
		String[] lines=out.toString().split("\\R");
		// Expects exactly four lines reporting a 44-byte array, matching the four users and the
		// 44-byte user record.
		assertEquals(4, Arrays.stream(lines).filter("bytes.length=44"::equals).count());
		assertEquals("offset+i=175", lines[lines.length-1]);
	}

	@Test
	public void cities() {
		assertArrayEquals(new String[]{"北京","上海","重庆"}, getCities());
	}

	@Test
	public void users() {
		String[][] arr=findAllUsers();
		// Row 0 holds the names and row 1 the passwords in the same order, so index i pairs the
		// name and password of one user.
		assertArrayEquals(new String[]{"admin","kathy","kitty","tom"}, arr[0]);
		assertArrayEquals(new String[]{"123456","888888","111111","12344321"}, arr[1]);
		byte[] buf=getUsers();
		assertEquals(4*USER_DATA_LENGTH, buf.length);
		for(int i=0;i<4;i++){
			// Ids run 1 to 4 in buffer order; record i starts at i*USER_DATA_LENGTH, so the fourth
			// id is read at 3*USER_DATA_LENGTH+USER_ID_OFFSET.
			assertEquals(i+1, ByteUtils.toInt(buf, i*USER_DATA_LENGTH+USER_ID_OFFSET));
		}
	}

	@Test
	public void branchesOfCity() {
		byte[] buf=getBranches("上海");
		Branch[] branches=findAllBrances("上海");
		assertEquals(3, branches.length);
		for(int i=0;i<3;i++){
			assertArrayEquals(Arrays.copyOfRange(buf, i*BRANCH_DATA_LENGTH, (i+1)*BRANCH_DATA_LENGTH), branches[i].toBytes());
		}
		// Start of the third 上海 branch record in the buffer.
		int o=2*BRANCH_DATA_LENGTH;
		assertEquals(6, ByteUtils.toInt(buf, o+BRANCH_ID_OFFSET));
		assertEquals("徐汇区营业厅", ByteUtils.toString(buf, o+BRANCH_NAME_OFFSET, BRANCH_NAME_LENGTH));
		assertEquals("徐汇区肇嘉浜路789号均瑶国际广场1楼", ByteUtils.toString(buf, o+BRANCH_ADDRESS_OFFSET, BRANCH_ADDRESS_LENGTH));
		assertEquals("02134284598", ByteUtils.toString(buf, o+BRANCH_TELEPHONE_OFFSET, BRANCH_TELEPHONE_LENGTH));
		assertEquals("02134284599", ByteUtils.toString(buf, o+BRANCH_FAX_OFFSET, BRANCH_FAX_LENGTH));
	}

	@Test
	public void flightsOfRoute() {
		byte[] buf=getFlights("北京", "上海");
		FlightPlan[] plans=findAllFlight("北京", "上海");
		assertEquals(3, plans.length);
		for(int i=0;i<3;i++){
			assertArrayEquals(Arrays.copyOfRange(buf, i*FLIGHT_DATA_LENGTH, (i+1)*FLIGHT_DATA_LENGTH), plans[i].toBytes());
		}
		byte[] p=plans[1].toBytes();
		String[] read={
			ByteUtils.toString(p, FLIGHT_ID_OFFSET, FLIGHT_ID_LENGTH),
			ByteUtils.toString(p, FLIGHT_NUMB_OFFSET, FLIGHT_NUMB_LENGTH),
			ByteUtils.toString(p, FLIGHT_STARTDATE_OFFSET, FLIGHT_STARTDATE_LENGTH),
			ByteUtils.toString(p, FLIGHT_ENDDATE_OFFSET, FLIGHT_ENDDATE_LENGTH),
			ByteUtils.toString(p, FLIGHT_DEPARTURETIME_OFFSET, FLIGHT_DEPARTURETIME_LENGTH),
			ByteUtils.toString(p, FLIGHT_ARRIVALTIME_OFFSET, FLIGHT_ARRIVALTIME_LENGTH),
			ByteUtils.toString(p, FLIGHT_PLANEMODE_OFFSET, FLIGHT_PLANEMODE_LENGTH),
			ByteUtils.toString(p, FLIGHT_FROMAIRPORT_OFFSET, FLIGHT_FROMAIRPORT_LENGTH),
			ByteUtils.toString(p, FLIGHT_TOAIRPORT_OFFSET, FLIGHT_TOAIRPORT_LENGTH),
			ByteUtils.toString(p, FLIGHT_SCHEDULER_OFFSET, FLIGHT_SCHEDULER_LENGTH)};
		assertArrayEquals(new String[]{"N201208251203", "TL1203", "2012-08-25", "2014-08-30", "11:30", "13:40", "波音767-300", "首都机场T3", "虹桥机场", "135"}, read);
		// The price is binary, not text, so it is checked with toInt apart from the string fields.
		assertEquals(850, ByteUtils.toInt(p, FLIGHT_PRICE_OFFSET));
	}

	@Test
	public void cityWithoutBranches() {
		// An unknown city gives empty results, while a null city gives null from getBranches
		// rather than an empty array.
		assertEquals(0, getBranches("广州").length);
		assertEquals(0, findAllBrances("广州").length);
		assertNull(getBranches(null));
	}

	@Test
	public void routeWithoutFlights() {
		// The same origin and destination yields no flights, while a null origin yields null from
		// getFlights.
		assertEquals(0, findAllFlight("北京", "北京").length);
		assertNull(getFlights(null, "上海"));
	}
}
