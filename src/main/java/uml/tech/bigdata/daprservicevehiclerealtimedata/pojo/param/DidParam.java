/*
 * Carries a device number as a request parameter; Bean Validation rejects it when null, empty or
 * whitespace only.
 */
package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public class DidParam {
    /**
     * 设备号
     */
    @NotNull
    @NotBlank
    private String did;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }
}
