package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

/**
 * Request body for the latest CAN rows of one device, 10 rows unless pageSize says otherwise.
 */
public class OperationInformation extends CanParam {

    /**
     * 分页数
     */
    @Min(1)
    @Max(24 * 60 * 60)
    private Integer pageSize = 10;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
