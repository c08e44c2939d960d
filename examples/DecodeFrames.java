/*
 * Example caller: decodes hex frames for one model, prints each frame's event envelope, then the
 * batch id of all envelopes and the sleep and activity summary. Usage: DecodeFrames X3|V8 HEX...
 */
import com.galvovan.core.Envelope;
import com.galvovan.core.Protocol;
import com.galvovan.core.Wellness;
import java.util.HexFormat;
import org.json.JSONArray;

public class DecodeFrames {
    public static void main(String[] args) throws Exception {
        Protocol.Model model = Protocol.Model.valueOf(args[0]);
        JSONArray events = new JSONArray();
        Wellness wellness = new Wellness();
        for (int i = 1; i < args.length; i++) {
            byte[] raw = HexFormat.of().parseHex(args[i]);
            Protocol.Decoded decoded = Protocol.decode(model, raw, 0);
            events.put(Envelope.frame("example-collector", "example-device", "example-session",
                model, null, raw, decoded, false));
            System.out.println(events.getJSONObject(i - 1));
            wellness.merge(decoded);
        }
        System.out.println("batch_id " + Envelope.batchId(events));
        System.out.println(wellness.summary());
    }
}
