package uml.tech.bigdata.sdkconfig;

import cn.hutool.core.io.resource.ResourceUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.util.Map;
import java.util.TreeMap;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the protocol SDK's bean, which no registry serves: it gives each raw column value the
 * label that the "columns" of sdk-definitions.json (under stubs/) hold for it.
 */
@Component
public class ProtocolSdk {

    final JSONObject columns = JSONUtil.parseObj(ResourceUtil.readUtf8Str("sdk-definitions.json")).getJSONObject("columns");

    /**
     * Every column of raw, its value replaced by its label where the definitions hold one.
     */
    public TreeMap<String, String> parseValue(Map<String, String> raw) {
        TreeMap<String, String> parsed = new TreeMap<>();
        raw.forEach((column, value) -> {
            JSONObject labels = columns.getJSONObject(column);
            parsed.put(column, labels == null ? value : labels.getStr(value, value));
        });
        return parsed;
    }
}
