/*
 * Holds one flight plan and packs it into a fixed-length record whose layout comes from
 * DataService's FLIGHT_* offset and length constants. Dates, times, the plane model, the airports
 * and the scheduler are kept and written as text, while the price alone is an int written in
 * binary. Readers must therefore use ByteUtils.toInt for the price and ByteUtils.toString for
 * every other field.
 */
package com.ellalix.abs.datasource.entities;

import static com.ellalix.abs.datasource.DataService.*;

import com.ellalix.abs.datasource.utils.ByteUtils;

/**航班计划*/
public class FlightPlan {
	private String id;
	private String number;
	private String startDate;
	private String endDate;
	private String departureTime;
	private String arrivalTime;
	private String planeMode;
	private int price;
	private String fromAirport;
	private String toAirport;
	private String scheduler;

	public FlightPlan(String id, String number, String startDate, String endDate, String departureTime, String arrivalTime, String planeMode, int price, String fromAirport, String toAirport, String scheduler){
		this.id=id;
		this.number=number;
		this.startDate=startDate;
		this.endDate=endDate;
		this.departureTime=departureTime;
		this.arrivalTime=arrivalTime;
		this.planeMode=planeMode;
		this.price=price;
		this.fromAirport=fromAirport;
		this.toAirport=toAirport;
		this.scheduler=scheduler;
	}

	/**转换为180个字节的航班数据，价格在两个机场之后*/
	public byte[] toBytes(){
		// Starts zeroed, so each text field shorter than its slot ends in zero padding, and longer
		// text is cut at the slot length.
		byte[] buf=new byte[FLIGHT_DATA_LENGTH];
		ByteUtils.fill(id, FLIGHT_ID_OFFSET, FLIGHT_ID_LENGTH, buf);
		ByteUtils.fill(number, FLIGHT_NUMB_OFFSET, FLIGHT_NUMB_LENGTH, buf);
		ByteUtils.fill(startDate, FLIGHT_STARTDATE_OFFSET, FLIGHT_STARTDATE_LENGTH, buf);
		ByteUtils.fill(endDate, FLIGHT_ENDDATE_OFFSET, FLIGHT_ENDDATE_LENGTH, buf);
		ByteUtils.fill(departureTime, FLIGHT_DEPARTURETIME_OFFSET, FLIGHT_DEPARTURETIME_LENGTH, buf);
		ByteUtils.fill(arrivalTime, FLIGHT_ARRIVALTIME_OFFSET, FLIGHT_ARRIVALTIME_LENGTH, buf);
		ByteUtils.fill(planeMode, FLIGHT_PLANEMODE_OFFSET, FLIGHT_PLANEMODE_LENGTH, buf);
		ByteUtils.fill(fromAirport, FLIGHT_FROMAIRPORT_OFFSET, FLIGHT_FROMAIRPORT_LENGTH, buf);
		ByteUtils.fill(toAirport, FLIGHT_TOAIRPORT_OFFSET, FLIGHT_TOAIRPORT_LENGTH, buf);
		// Written as a binary int at its own offset rather than as text; the test's second Beijing
		// to Shanghai plan reads back 850 through ByteUtils.toInt.
		ByteUtils.fill(price, FLIGHT_PRICE_OFFSET, buf);
		ByteUtils.fill(scheduler, FLIGHT_SCHEDULER_OFFSET, FLIGHT_SCHEDULER_LENGTH, buf);
		return buf;
	}
}
