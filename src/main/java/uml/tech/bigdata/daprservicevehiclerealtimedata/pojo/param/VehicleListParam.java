/*
 * Query bean for a page of vehicles, filtered by user, org id and org path. Unlike
 * HistoryCanParam, it starts with cascade false, pageNum 1 and pageSize 10, so fields left out of
 * a request keep these defaults.
 */
package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param;

/**
 * Query for one page of vehicles. With cascade and an orgId, the vehicles of the sub-orgs are listed too.
 */
public class VehicleListParam {

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 组织ID
     */
    private String orgId;

    /**
     * 组织路径
     */
    private String orgPath;

    /**
     * 是否包含下级组织
     */
    private Boolean cascade = false;

    /**
     * 页码
     */
    private Integer pageNum = 1;

    /**
     * 分页数
     */
    private Integer pageSize = 10;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgPath() {
        return orgPath;
    }

    public void setOrgPath(String orgPath) {
        this.orgPath = orgPath;
    }

    /**
     * In the test, orgId 1 lists 1 vehicle alone and 3 with cascade true.
     */
    public Boolean getCascade() {
        return cascade;
    }

    public void setCascade(Boolean cascade) {
        this.cascade = cascade;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    /**
     * pageNum counts from 1, as its default shows; the setters accept null or zero and replace the
     * defaults without any check.
     */
    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
