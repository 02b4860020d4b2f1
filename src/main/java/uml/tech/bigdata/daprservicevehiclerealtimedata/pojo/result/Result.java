package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.result;

/**
 * Answer of every endpoint and of every service behind the sidecar. status 0 means success and is
 * the default.
 */
public class Result<T> {

    /**
     * 状态: 0-成功
     */
    private Integer status = 0;

    /**
     * 提示信息
     */
    private String message;

    /**
     * 数据
     */
    private T data;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
