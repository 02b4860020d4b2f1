package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo;

/**
 * dapr服务常量
 */
public class DaprAppConstant {

    /**
     * mysql服务-公共库
     */
    public static final String MYSQL_COMMON = "dapr-service-mysql-common";

    /**
     * mysql服务-农业库
     */
    public static final String MYSQL_AGRI = "dapr-service-mysql-agri";

    /**
     * redis服务
     */
    public static final String REDIS = "dapr-service-redis";

    /**
     * hbase服务
     */
    public static final String HBASE = "dapr-service-hbase";

    /**
     * vehicle-history-data服务
     */
    public static final String VEHICLE_HISTORY_DATA = "dapr-service-vehicle-history-data";

    /**
     * org服务
     */
    public static final String ORG = "dapr-service-org";
}
