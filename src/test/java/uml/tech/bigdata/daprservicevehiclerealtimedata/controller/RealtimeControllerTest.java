package uml.tech.bigdata.daprservicevehiclerealtimedata.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.verifyNoInteractions;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import uml.tech.bigdata.daprservicevehiclerealtimedata.util.DaprUtil;

/**
 * Calls the endpoints over HTTP, through the real controller, DaprUtil and Dapr client.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class RealtimeControllerTest {

    @Autowired
    TestRestTemplate rest;

    @SpyBean
    DaprUtil daprUtil;

    int status(String endpoint, String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.postForEntity("/realtime/" + endpoint, new HttpEntity<>(body, headers), String.class).getStatusCodeValue();
    }

    @Test
    void bodyWithoutItsRequiredFieldIsRefusedBeforeAnyCall() {
        assertEquals(400, status("workArea", "{\"vin\":\" \"}"));
        assertEquals(400, status("gpsInfo", "{}"));
        assertEquals(400, status("getCanByRowKey", "{\"rowKey\":\"\"}"));
        verifyNoInteractions(daprUtil);
    }
}
