package zulrah.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(
        name = "Collecting items",
        priority = Integer.MAX_VALUE - 1,
        blocking = true,
        register = true
)
public class CollectItemsTask extends ZulrahTask {
    private static final int OPTIONS_WIDGET_ID;
    private static final int MESSAGE_WIDGET_ID;
    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
        OPTIONS_WIDGET_ID = constants[6];
        MESSAGE_WIDGET_ID = constants[4];
    }

    // Decrypts a Base64 string with a key derived from the digest of the given password.
    private static String decrypt(String string, String string2) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }

    }

    @Inject
    public CollectItemsTask(final SquireZulrahConfig config, final SquireZulrah zulrah, final Client client) {
        super(config, zulrah, client, TaskState.COLLECTING_ZULRAH);
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    @Override
    public boolean execute() {
        NPC nearest = NPCs.getNearest(constants[2]);
        if (isNull(nearest)) {
            return constants[1] != 0;
        }
        Item first;
        if (Inventory.contains(constants[3])) {
            first = Inventory.getFirst(item -> item.getName().endsWith(strings[constants[10]]));
            if (isNotNull(first)) {
                first.useOn(Inventory.getFirst(constants[3]));
                return constants[0] != 0;
            }
        }
        if (Dialog.isOpen() && Dialog.getText().contains(strings[constants[1]])) {
            zulrah.setState(TaskState.DONE);
        }
        Widget messageWidget = client.getWidget(MESSAGE_WIDGET_ID);
        if (Widgets.isVisible(messageWidget)) {
            String text = messageWidget.getText();
            String part = text.split(strings[constants[0]])[constants[1]];
            if (part.contains(strings[constants[5]])) {
                zulrah.setState(TaskState.DONE);
                return constants[1] != 0;
            }
        }
        Widget widget = client.getWidget(OPTIONS_WIDGET_ID);
        if (Widgets.isVisible(widget)) {
            widget.interact(strings[constants[7]], strings[constants[8]]);
            return constants[0] != 0;
        }
        nearest.interact(strings[constants[9]]);
        return constants[0] != 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static void initConstants() {
        constants = new int[13];
        constants[0] = " ".length();
        constants[1] = (0x75 ^ 0x2f) & ~(0xef ^ 0xb5);
        constants[2] = ~0x2800 & 0x2ff1;
        constants[3] = -(~0x2160 & 0x6f69) & (~0 & 0x7fff);
        constants[4] = ~0x32e4 & 0x25a32ee;
        constants[5] = "  ".length();
        constants[6] = -(~0x2008 & 0x6ee9) & (~0x100 & 0x25a4fe6);
        constants[7] = "   ".length();
        constants[8] = 141 + 136 - 106 + 28 ^ 154 + 16 - 42 + 67;
        constants[9] = 0xba ^ 0xbf;
        constants[10] = 0x41 ^ 0x47;
        constants[11] = 0x8c ^ 0x8b;
        constants[12] = 0x14 ^ 0x5f ^ (0xc2 ^ 0x81);
    }

    // Decodes a Base64 string XOR-ed with the characters of the given key.
    private static String decryptXor(String string, String string2) {
        final StringBuilder querySB = new StringBuilder();
        String string3 = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        char[] arrc2 = string2.toCharArray();
        int n = constants[1];
        int n2 = n;
        char[] arrc3 = string3.toCharArray();
        n = arrc3.length;
        int c = constants[1];
        while (n2 < n) {
            char c2 = arrc3[n2];
            querySB.append((char)(c2 ^ arrc2[c % arrc2.length]));
            ++n2;
            ++c;
        }
        return String.valueOf(querySB);
    }

    private static void initStrings() {
        strings = new String[constants[11]];
        CollectItemsTask.strings[constants[1]] = CollectItemsTask.decryptDes("", "");
        CollectItemsTask.strings[constants[0]] = CollectItemsTask.decryptDes("", "");
        CollectItemsTask.strings[constants[5]] = CollectItemsTask.decrypt("", "");
        CollectItemsTask.strings[constants[7]] = CollectItemsTask.decryptXor("", "");
        CollectItemsTask.strings[constants[8]] = CollectItemsTask.decrypt("", "");
        CollectItemsTask.strings[constants[9]] = CollectItemsTask.decryptXor("", "");
        CollectItemsTask.strings[constants[10]] = CollectItemsTask.decryptDes("", "");
    }

    // Decrypts a Base64 string with DES, keyed by the truncated digest of the given password.
    private static String decryptDes(String string, String string2) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(string2.getBytes(StandardCharsets.UTF_8)), constants[12]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[5], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
