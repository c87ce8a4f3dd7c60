package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking potions", priority = 5)
public class DrinkPotionsTask extends BaseZulrahTask {
    @Override
    public boolean performTask() {
        for (PotionType potion : PotionType.values()) {
            if (isZero(potion.isActive() ? 1 : 0)) {
                Item invPot = Inventory.getFirst(item -> item.getName().startsWith(potion.getNamePrefix()));
                if (isNull(invPot)) continue;
                invPot.interact(potionActions[potionConstants[0]]);
                return isNonZero(potionConstants[1]);
            }
        }
        return isNonZero(potionConstants[0]);
    }
    
    private static boolean isZero(int n) {
        return n == 0;
    }
    
    private static boolean isNonZero(int n) {
        return n != 0;
    }
    
    private static boolean isNull(Object o) {
        return o == null;
    }

    @Inject
    protected DrinkPotionsTask(
        ZulrahTracker tracker,
        Client client,
        SquireZulrahConfig config
    ) {
        super(tracker, client, config);
    }

    private static void initConstants() {
        potionConstants = new int[3];
        potionConstants[0] = (0x2 ^ 0x2A) & ~(0xBB ^ 0x81);
        potionConstants[1] = " ".length();
        potionConstants[2] = "  ".length();
    }

    private static String decryptBlowfish(final String encoded, final String keyText) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("");
            final byte[] digest = messageDigest.digest(keyText.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(potionConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    
    private static void initStrings() {
        (potionActions = new String[potionConstants[1]])[potionConstants[0]] = decryptBlowfish("", "");
    }

    private static int[] potionConstants;
    private static String[] potionActions;

    static {
        initConstants();
        initStrings();
    }
}
