package uml.tech.bigdata.sdkconfig;

import cn.hutool.core.io.resource.ResourceUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the alarm SDK's bean, which no registry serves: it looks alarm codes up in the
 * "alarms" of sdk-definitions.json (under stubs/).
 */
@Component
public class AlarmSdk {

    final JSONObject alarms = JSONUtil.parseObj(ResourceUtil.readUtf8Str("sdk-definitions.json")).getJSONObject("alarms");

    /**
     * The level of the alarm, a number as text; null for an unknown code.
     */
    public String getLevel(String code) {
        JSONObject alarm = alarms.getJSONObject(code);
        return alarm == null ? null : alarm.getStr("level");
    }

    /**
     * The name of the alarm; null for an unknown code.
     */
    public String getName(String code) {
        JSONObject alarm = alarms.getJSONObject(code);
        return alarm == null ? null : alarm.getStr("name");
    }
}
