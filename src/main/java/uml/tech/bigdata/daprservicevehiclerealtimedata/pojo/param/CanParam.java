package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param;

import java.util.List;

/**
 * Request body for realtime values of one device: the did as in DidParam, and the columns to show.
 */
public class CanParam extends DidParam {

    /**
     * 显示字段
     */
    private List<String> showColumns;

    public List<String> getShowColumns() {
        return showColumns;
    }

    public void setShowColumns(List<String> showColumns) {
        this.showColumns = showColumns;
    }
}
