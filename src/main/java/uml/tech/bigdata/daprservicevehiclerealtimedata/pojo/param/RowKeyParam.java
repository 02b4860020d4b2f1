package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * Request body carrying one row key; a missing or blank rowKey fails validation.
 */
public class RowKeyParam {

    /**
     * 行键
     */
    @NotNull
    @NotBlank
    private String rowKey;

    public String getRowKey() {
        return rowKey;
    }

    public void setRowKey(String rowKey) {
        this.rowKey = rowKey;
    }
}
