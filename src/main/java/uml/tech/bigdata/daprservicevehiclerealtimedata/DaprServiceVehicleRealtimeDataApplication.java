package uml.tech.bigdata.daprservicevehiclerealtimedata;

import io.dapr.client.DaprClient;
import io.dapr.client.DaprClientBuilder;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Starts the service. The Dapr client finds its sidecar through the SDK's own settings
 * (DAPR_HTTP_PORT or -Ddapr.http.port).
 */
@SpringBootApplication(scanBasePackages = "uml.tech.bigdata")
public class DaprServiceVehicleRealtimeDataApplication {

    public static void main(String[] args) {
        SpringApplication.run(DaprServiceVehicleRealtimeDataApplication.class, args);
    }

    @Bean
    public DaprClient daprClient() {
        return new DaprClientBuilder().build();
    }
}
