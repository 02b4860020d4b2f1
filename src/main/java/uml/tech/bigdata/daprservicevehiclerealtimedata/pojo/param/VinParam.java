/*
 * Carries a vehicle identification code as a request parameter; Bean Validation rejects it when
 * null, empty or whitespace only.
 */
package uml.tech.bigdata.daprservicevehiclerealtimedata.pojo.param;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

public class VinParam {
    /**
     * 车辆识别码
     */
    @NotNull
    @NotBlank
    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
