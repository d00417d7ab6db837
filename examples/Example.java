/*
 * Prints sample data from DataService: the cities, each user's name and password, the branch names
 * of one city, and flight counts for two routes.
 */
import com.ellalix.abs.datasource.DataService;
import com.ellalix.abs.datasource.utils.ByteUtils;

import java.util.Arrays;

/**调用示例：城市、用户、某城市的营业厅、某航线的航班数*/
public class Example {
	public static void main(String[] args) {
		System.out.println(Arrays.toString(DataService.getCities()));
		String[][] users=DataService.findAllUsers();
		for(int i=0;i<users[0].length;i++){
			System.out.println(users[0][i]+" / "+users[1][i]);
		}
		byte[] buf=DataService.getBranches("上海");
		// Steps one fixed-length branch record at a time, then reads the name from its slot inside
		// that record.
		for(int offset=0;offset<buf.length;offset+=DataService.BRANCH_DATA_LENGTH){
			System.out.println(ByteUtils.toString(buf, offset+DataService.BRANCH_NAME_OFFSET, DataService.BRANCH_NAME_LENGTH));
		}
		System.out.println("北京->上海: "+DataService.findAllFlight("北京", "上海").length);
		System.out.println("北京->北京: "+DataService.findAllFlight("北京", "北京").length);
	}
}
