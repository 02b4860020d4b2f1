package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param.hbase;

/**
 * Element of CanParam.filterList; nothing here sets one.
 */
public class ColumnFilter {
}
