/*
 * Wraps the injected Dapr client so callers can invoke another app's method by POST with headers
 * and get a typed result synchronously.
 */
package uml.tech.bigdata.daprservicevehiclerealtimedata.util;

import io.dapr.client.DaprClient;
import io.dapr.client.DaprHttp;
import io.dapr.client.domain.HttpExtension;
import io.dapr.utils.TypeRef;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class DaprUtil {
    final DaprClient client;

    public DaprUtil(DaprClient client) {
        this.client = client;
    }

    /**
     * Removes accept-encoding from the caller's own map, which must be non-null and mutable, then
     * blocks until the reply is decoded into type.
     */
    public <T> T invokeMethod(String appId, String methodName, Object body, Map<String, String> headers, TypeRef<T> type) {
        headers.remove("accept-encoding");
        HttpExtension post = new HttpExtension(DaprHttp.HttpMethods.POST, null, headers);
        return client.invokeMethod(appId, methodName, body, post, null, type).block();
    }
}
