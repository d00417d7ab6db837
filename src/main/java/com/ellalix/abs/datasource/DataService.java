/*
 * Builds fixed sample users, branches and flights in memory, packs each record into a fixed-width
 * byte buffer, and parses those buffers back into strings or entity objects. The get methods build
 * the records and copy the first record-length bytes of each entity's toBytes output, one after
 * another, into a single array. The find methods call the matching get method and walk the result
 * record by record, reading each field at the record start plus its offset constant. The offset
 * and length constants are the layout both sides share, and each entity's toBytes output must
 * follow the same layout. Apart from these constants, the city list is the only static state.
 */
package com.ellalix.abs.datasource;

import com.ellalix.abs.datasource.entities.Branch;
import com.ellalix.abs.datasource.entities.FlightPlan;
import com.ellalix.abs.datasource.entities.User;
import com.ellalix.abs.datasource.utils.ByteUtils;

import java.util.ArrayList;

/**
 * 模拟数据访问接口。
 */
public class DataService {

	/**
	 * Each user record is a 4-byte id at 0, a 20-byte name at 4 and a 20-byte password at 24, so
	 * 4+20+20=44.
	 */
	public static final int USER_DATA_LENGTH=44;
	//用户ID的位置偏移
	public static final int USER_ID_OFFSET=0;
	
	//用户名的偏移位置
	public static final int USER_NAME_OFFSET=4;
	//用户名所占的字节数
	public static final int USER_NAME_LENGTH=20;
	
	//用户密码的偏移 位置
	public static final int USER_PASSWORD_OFFSET=24;
	//用户密码所占的字节数
	public static final int USER_PASSWORD_LENGTH=20;
	
	/**
	 * Sums to 184 bytes. The offsets below run back to back, e.g. fax starts at 169 and ends at
	 * 169+15=184, the record end.
	 */
	public static final int BRANCH_DATA_LENGTH=4+50+100+15+15;//4ID+50名称+100地址+15电话+15传真
	//营业厅ID的偏移位置
	public static final int BRANCH_ID_OFFSET=0;
	
	//营业厅名称的偏移位置
	public static final int BRANCH_NAME_OFFSET=4;
	public static final int BRANCH_NAME_LENGTH=50;
	//地址的偏移位置
	public static final int BRANCH_ADDRESS_OFFSET=54;
	public static final int BRANCH_ADDRESS_LENGTH=100;
	//电话的偏移位置
	public static final int BRANCH_TELEPHONE_OFFSET=154;
	public static final int BRANCH_TELEPHONE_LENGTH=15;
	//传真的偏移位置
	public static final int BRANCH_FAX_OFFSET=169;
	public static final int BRANCH_FAX_LENGTH=15;
	
	/**航班数据
	 */
	public static final int FLIGHT_DATA_LENGTH=13+6+10+10+5+5+40+40+40+4+7;
	//航班ID的偏移位置
	public static final int FLIGHT_ID_OFFSET=0;
	/**
	 * The flight record fields sum to 180 bytes, laid out consecutively from the id at 0.
	 */
	public static final int FLIGHT_ID_LENGTH=13;
	//航班编号的偏移位置
	public static final int FLIGHT_NUMB_OFFSET=13;
	public static final int FLIGHT_NUMB_LENGTH=6;
	
	//开始日期的偏移位置
	public static final int FLIGHT_STARTDATE_OFFSET=19;
	public static final int FLIGHT_STARTDATE_LENGTH=10;
	//结束日期的偏移位置
	public static final int FLIGHT_ENDDATE_OFFSET=29;
	public static final int FLIGHT_ENDDATE_LENGTH=10;

	//起飞时间的偏移位置
	public static final int FLIGHT_DEPARTURETIME_OFFSET=39;
	public static final int FLIGHT_DEPARTURETIME_LENGTH=5;

	//到达时间的偏移位置
	public static final int FLIGHT_ARRIVALTIME_OFFSET=44;
	public static final int FLIGHT_ARRIVALTIME_LENGTH=5;
	
	//飞机型号的偏移位置
	public static final int FLIGHT_PLANEMODE_OFFSET=49;
	public static final int FLIGHT_PLANEMODE_LENGTH=40;
	
	//从那里起飞的偏移位置
	public static final int FLIGHT_FROMAIRPORT_OFFSET=89;
	public static final int FLIGHT_FROMAIRPORT_LENGTH=40;
	
	//到那里的偏移位置
	public static final int FLIGHT_TOAIRPORT_OFFSET=129;
	public static final int FLIGHT_TOAIRPORT_LENGTH=40;
	
	//机票价格的偏移位置
	public static final int FLIGHT_PRICE_OFFSET=169;
	
	//调度时间的偏移位置
	public static final int FLIGHT_SCHEDULER_OFFSET=173;
	/**
	 * Price takes the 4 bytes from 169 to 173 and has no length constant, since it is read as an
	 * int. Scheduler fills the last 7 bytes, 173 to 180.
	 */
	public static final int FLIGHT_SCHEDULER_LENGTH=7;
	
	//所有城市
	private static String[]  cities={"北京","上海","重庆"};
	/**
	 * 得到系统中所有的城市
	 * @return
	 */
	public static String[] getCities() {
		// Returns the same array instance each time, so a caller writing into it changes what
		// later calls see.
		return cities;
	}
	/**
	 * 获取测试用户的数据
	 * @return
	 */
	public static byte[] getUsers(){
		// The user list is rebuilt on every call, so every call returns a new buffer with the same
		// four records.
		ArrayList<User> users= new ArrayList<User>();
		User u1=new User(1,"admin","123456");
		User u2=new User(2,"kathy","888888");
		User u3=new User(3,"kitty","111111");
		User u4=new User(4,"tom","12344321");
		
		users.add(u1);
		users.add(u2);
		users.add(u3);
		users.add(u4);
		//准本存放数据的缓存区
		byte[] buf=new byte[USER_DATA_LENGTH*users.size()];
		// Offset advances one record per user, 0, 44, 88, 132, which fills the 176-byte buffer
		// exactly.
		int offset=0;
		for(User user:users){
			//得到某个用户的44个字节
			byte[] bytes=user.toBytes();
			// Writes to standard output on every call, including one line for each copied byte.
			System.out.println("bytes.length="+bytes.length);
			System.out.println("USER_DATA_LENGTH="+USER_DATA_LENGTH);
			// Copies exactly USER_DATA_LENGTH bytes, so toBytes must return at least 44; any bytes
			// past that are dropped.
			for(int i=0;i<USER_DATA_LENGTH;i++){
				System.out.println("offset+i="+(offset+i));
				buf[offset+i]=bytes[i];
			}
			offset+=USER_DATA_LENGTH;
		}
		
		
		
		return buf;
		
	}
	/**
	 * 从用户数据中解析出用户，返回数组的第一维是用户名，第二维是用户密码
	 * @return
	 */
	public static String[][] findAllUsers(){
		String[][] arr=null;
		// Gets a freshly built buffer, so count here is 176/44=4.
		byte[] bytes=getUsers();
		int count=bytes.length/USER_DATA_LENGTH;
		//偏移位置
		int offset=0;
		
		String[] userNames= new String[count];
		String[] userPasswords= new String[count];
		
		for(int i=0;i<count;i++){
			
			// Decodes with the platform default charset. trim strips characters at or below a
			// space, zero bytes included, so padding in the fixed-width field disappears.
			String userName=new String(bytes,offset+USER_NAME_OFFSET, USER_NAME_LENGTH).trim();
			String userPassword=new String(bytes,offset+USER_PASSWORD_OFFSET, USER_PASSWORD_LENGTH).trim();
			userNames[i]=userName;
			userPasswords[i]=userPassword;
			offset+=USER_DATA_LENGTH;
		}
		// The two arrays are parallel: arr[0][i] and arr[1][i] belong to the same user.
		arr=new String[2][];
		arr[0]=userNames;
		arr[1]=userPasswords;
		
		return arr;
	}
	
	/**
	 * 根据给定城市信息得到该城市的营业厅数据
	 * @param city
	 * @return
	 */
	public static byte[] getBranches(String city){
		byte[] buf=null;
		ArrayList<Branch> branches=new ArrayList<Branch>();
		
		// A null city returns null. A city matching no branch below leaves the list empty and
		// returns a zero-length array.
		if(city!=null){
			if("北京".equals(city)){
				Branch b1= new Branch(1,"西城区营业厅", "西城区三里河三区22#108A", "01065595988","01065595989");
				Branch b2= new Branch(2,"东城区营业厅", "东城区东四南大街22#1103", "01059086688","01059085587");
				Branch b3= new Branch(3,"朝阳区营业厅", "朝阳区西坝河北里19#104", "01064900908","01064900909");
				branches.add(b1);
				branches.add(b2);
				branches.add(b3);
			}else if("上海".equals(city)){
				Branch b4= new Branch(4,"黄埔区营业厅", "黄浦区西藏中路342号", "0213516666","0213516667");
				Branch b5= new Branch(5,"浦东区营业厅", "福山路33号", "02151337711","02151337722");
				Branch b6= new Branch(6,"徐汇区营业厅", "徐汇区肇嘉浜路789号均瑶国际广场1楼", "02134284598","02134284599");
				branches.add(b4);
				branches.add(b5);
				branches.add(b6);
			}else if("重庆".equals(city)){
				Branch b7= new Branch(7,"渝北区营业厅", "重庆市渝北区红锦大道555号美源国际商务大厦", "02366787388 ","02366787398 ");
				Branch b8= new Branch(8,"江北区营业厅", "建新北路30号", "02367000676","02367000688");
				Branch b9= new Branch(9,"渝中区", "民族路18号", "02363854292","02363854297");
				branches.add(b7);
				branches.add(b8);
				branches.add(b9);
			}
			int offset=0;
			// Sized from the list, e.g. three branches give 3*184=552 bytes.
			buf= new byte[BRANCH_DATA_LENGTH*branches.size()];
			
			for(Branch branch: branches){
				byte[] bytes=branch.toBytes();
				// Copies exactly BRANCH_DATA_LENGTH bytes per branch, so toBytes must produce at
				// least 184.
				for(int i=0;i<BRANCH_DATA_LENGTH;i++){
					buf[offset+i]=bytes[i];
				}
				offset+=BRANCH_DATA_LENGTH;
			}
		}
		return buf;
	}
	/**
	 * 根据起飞地点和到达地点得到机票数据
	 * @param from 起飞地点
	 * @param to 到达地点
	 * @return
	 */
	public static byte[] getFlights(String from, String to){
		byte[] buf=null;
		ArrayList<FlightPlan> plans= new ArrayList<FlightPlan>();
		// A null on either end returns null. A pair matching no branch below, such as the same
		// city twice, returns a zero-length array.
		if(from!=null&&to!=null){
			if("北京".equals(from)&&"上海".equals(to)){
				plans.add(new FlightPlan("N201210281202", "TL1202", "2012-10-28", "2015-03-30", "06:35", "09:00", "波音737-300", 790, "首都机场T3", "虹桥机场", "1234567"));
				plans.add(new FlightPlan("N201208251203", "TL1203", "2012-08-25", "2014-08-30", "11:30", "13:40", "波音767-300", 850, "首都机场T3", "虹桥机场", "135"));
				plans.add(new FlightPlan("N201301311204", "TL1204", "2013-01-31", "2015-03-30", "15:40", "17:55", "波音747-400C", 790, "首都机场T3", "虹桥机场", "1345"));
			}else if("上海".equals(from)&&"北京".equals(to)){
				plans.add(new FlightPlan("N201210281101", "TL1101", "2012-10-28", "2015-03-30", "07:45", "09:35", "波音737-300", 790, "虹桥机场", "首都机场T3", "1234567"));
				plans.add(new FlightPlan("N201208251102", "TL1102", "2012-08-25", "2014-08-30", "11:30", "13:40", "波音767-300", 850, "虹桥机场", "首都机场T3", "135"));
				plans.add(new FlightPlan("N201301311103", "TL1103", "2013-01-31", "2015-03-30", "15:40", "17:55", "波音747-400C", 790, "虹桥机场", "首都机场T3", "1345"));
			}else if("北京".equals(from)&&"重庆".equals(to)){
				plans.add(new FlightPlan("N201210281502", "TL1502", "2012-10-28", "2015-03-30", "06:50", "09:30", "波音737-300", 790, "首都机场T3", "江北机场T2B", "1234567"));
				plans.add(new FlightPlan("N201208251503", "TL1503", "2012-08-25", "2014-08-30", "13:20", "15:55", "波音767-300", 850, "首都机场T3", "江北机场T2B", "135"));
				plans.add(new FlightPlan("N201301311504", "TL1504", "2013-01-31", "2015-03-30", "17:30", "20:05", "波音747-400C", 790, "首都机场T3", "江北机场T2B", "1345"));
			}else if("重庆".equals(from)&&"北京".equals(to)){
				plans.add(new FlightPlan("N201210281402", "TL1402", "2012-10-28", "2015-03-30", "06:35", "09:15", "波音737-300", 790, "江北机场T2B", "首都机场T2", "1234567"));
				plans.add(new FlightPlan("N201208251403", "TL1403", "2012-08-25", "2014-08-30", "10:30", "12:40", "波音767-300", 850, "江北机场T2B", "首都机场T2", "135"));
				plans.add(new FlightPlan("N201301311404", "TL1404", "2013-01-31", "2015-03-30", "17:40", "20:55", "波音747-400C", 790, "江北机场T2B", "首都机场T2", "1345"));
			}else if("重庆".equals(from)&&"上海".equals(to)){
				plans.add(new FlightPlan("N201210281602", "TL1602", "2012-10-28", "2015-03-30", "06:50", "09:15", "波音737-300", 790, "江北机场T2B", "虹桥机场", "1234567"));
				plans.add(new FlightPlan("N201208251603", "TL1603", "2012-08-25", "2014-08-30", "12:30", "15:40", "波音767-300", 850, "江北机场T2B", "虹桥机场", "135"));
				plans.add(new FlightPlan("N201301311604", "TL1604", "2013-01-31", "2015-03-30", "15:40", "18:35", "波音747-400C", 790, "江北机场T2B", "虹桥机场", "1345"));
			}else if("上海".equals(from)&&"重庆".equals(to)){
				plans.add(new FlightPlan("N201210281702", "TL1702", "2012-10-28", "2015-03-30", "06:35", "09:35", "波音737-300", 790, "虹桥机场", "江北机场T2B", "1234567"));
				plans.add(new FlightPlan("N201208251703", "TL1703", "2012-08-25", "2014-08-30", "11:55", "14:40", "波音767-300", 850, "虹桥机场", "江北机场T2B", "135"));
				plans.add(new FlightPlan("N201301311704", "TL1704", "2013-01-31", "2015-03-30", "15:35", "18:40", "波音747-400C", 790, "虹桥机场", "江北机场T2B", "1345"));
			}
			
			int offset=0;
			// Every matched route has three flights, giving 3*180=540 bytes.
			buf=new byte[FLIGHT_DATA_LENGTH*plans.size()];
			for(FlightPlan p:plans){
				byte[] bytes=p.toBytes();
				
				for(int i=0;i<FLIGHT_DATA_LENGTH;i++){
					buf[offset+i]=bytes[i];
				}
				offset+=FLIGHT_DATA_LENGTH;
			}
			
			
		}
		return buf;
	}
	
	
	/**
	 * 试图将byte数组的营业厅数据转给Branch对象数组后返回
	 * @param city
	 * @return
	 */
	public static Branch[] findAllBrances(String city){
		Branch[] branches=null;
		byte[] bytes=getBranches(city);
		// Integer division of the buffer length gives the record count, e.g. 552/184=3.
		int count=bytes.length/BRANCH_DATA_LENGTH;
		int offset=0;
		branches=new Branch[count];
		
		for(int i=0;i<count;i++){
			// Every field is read at the record start plus its layout offset, e.g. the second
			// record's address starts at 184+54=238.
			int id=ByteUtils.toInt(bytes, offset+BRANCH_ID_OFFSET);
			String name=ByteUtils.toString(bytes, offset+BRANCH_NAME_OFFSET, BRANCH_NAME_LENGTH);
			String address=ByteUtils.toString(bytes, offset+BRANCH_ADDRESS_OFFSET, BRANCH_ADDRESS_LENGTH);
			String telephone=ByteUtils.toString(bytes, offset+BRANCH_TELEPHONE_OFFSET, BRANCH_TELEPHONE_LENGTH);
			String fax=ByteUtils.toString(bytes, offset+BRANCH_FAX_OFFSET, BRANCH_FAX_LENGTH);
			branches[i]= new Branch(id,name,address, telephone, fax);
			offset+=BRANCH_DATA_LENGTH;
		}
		return branches;
	}
	/**
	 * 试图将byte数组的航班数据转给航班对象数组后返回
	 * @param from 起飞地点
	 * @param to 到达地点
	 * @return
	 */
	public static FlightPlan[]  findAllFlight(String from, String to){
		FlightPlan[] flightPlans=null;
		byte[] bytes=getFlights(from, to);
		// Integer division gives the record count, e.g. 540/180=3. An empty buffer gives 0 and an
		// empty array.
		int count=bytes.length/FLIGHT_DATA_LENGTH;
		int offset=0;
		flightPlans= new FlightPlan[count];
		for(int i=0;i<count;i++){
			String id	=	ByteUtils.toString(bytes, offset+FLIGHT_ID_OFFSET, FLIGHT_ID_LENGTH);
			String number	=	ByteUtils.toString(bytes, offset+FLIGHT_NUMB_OFFSET, FLIGHT_NUMB_LENGTH);
			String fromDate	=	ByteUtils.toString(bytes, offset+FLIGHT_STARTDATE_OFFSET, FLIGHT_STARTDATE_LENGTH);
			String toDate	=	ByteUtils.toString(bytes, offset+FLIGHT_ENDDATE_OFFSET, FLIGHT_ENDDATE_LENGTH);
			String departureTime	=	ByteUtils.toString(bytes, offset+FLIGHT_DEPARTURETIME_OFFSET, FLIGHT_DEPARTURETIME_LENGTH);
			String arrivalTime	=	ByteUtils.toString(bytes, offset+FLIGHT_ARRIVALTIME_OFFSET, FLIGHT_ARRIVALTIME_LENGTH);
			String plane	=	ByteUtils.toString(bytes, offset+FLIGHT_PLANEMODE_OFFSET, FLIGHT_PLANEMODE_LENGTH);
			String fromAirport	=	ByteUtils.toString(bytes, offset+FLIGHT_FROMAIRPORT_OFFSET, FLIGHT_FROMAIRPORT_LENGTH);
			String toAirport	=	ByteUtils.toString(bytes, offset+FLIGHT_TOAIRPORT_OFFSET, FLIGHT_TOAIRPORT_LENGTH);
			// Price is the only numeric flight field, read as an int from the 4 bytes at record
			// offset 169.
			int price	=	ByteUtils.toInt(bytes, offset+FLIGHT_PRICE_OFFSET);
			String scheduler	=	ByteUtils.toString(bytes, offset+FLIGHT_SCHEDULER_OFFSET, FLIGHT_SCHEDULER_LENGTH);
			
			// The constructor takes price before the airports, unlike the byte layout where price
			// follows them.
			flightPlans[i]=new FlightPlan(id, number, fromDate, toDate, departureTime, arrivalTime, plane, price, fromAirport, toAirport, scheduler);
			offset+=FLIGHT_DATA_LENGTH;
		}
		return flightPlans;
		
		
	}
	public static void main(String[] args) {
		// Runs only the user packing, so what it shows is the printed lines; the returned buffer
		// is discarded.
		getUsers();
	}
}
