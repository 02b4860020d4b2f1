package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param;

/**
 * Query for one page of the alarms of one vehicle: vin, pageNum and pageSize as in WorkDetailParam.
 */
public class AlarmListParam extends WorkDetailParam {
}
