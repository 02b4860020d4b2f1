package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param;

import java.util.List;

/**
 * Request body for today's track of one vehicle.
 */
public class TrajectoryParam extends VinParam {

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
