package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Looting items", priority = 10, blocking = true)
public class LootItemsTask extends BaseTask
{

    @Inject
    protected LootItemsTask(Client client, SquireZulrahConfig config) {
        super(client, config);
    }

    private static int[] intConstants;

    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    
    private static void initIntConstants(){
        intConstants = new int[5];
        intConstants[0] =  0 ^ 0x10 ^ (0x2A ^ 0x14) & (  84 + 65 - 145 + 135 ^   1 + 18 - -143 + 3 ^ -" ".length());
        intConstants[1] =  " ".length();
        intConstants[2] =  "  ".length();
        intConstants[3] =  "   ".length();
        intConstants[4] =  0x11 ^  1 ^ (   0xDC ^   0xC4);
    }

    
    private static boolean isNonZero(int value) { return value != 0;}

    
    private static boolean isNull(Object anObject) {return anObject == null;}

    
    private static void initStringConstants(){
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[0]] = decryptAes("", "");
        stringConstants[intConstants[1]] = decryptDes("", "");

        stringConstants[intConstants[2]] = decryptXor("", "");

    }

    
    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");

            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace(); }
        return null;
    }



    
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[4]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(intConstants[2], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {



            e.printStackTrace();
        }
        return null;
    }
    
    private static String decryptXor(String encrypted, String key) {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
    
        int keyIndex = intConstants[0];
    
        for(char c : encrypted.toCharArray()) {
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            "".length();
        }
    
        return String.valueOf(result);
    }


    

    @Override
    public boolean execute()
    {
        List<TileItem> items = TileItems.getAll();

        if (isNonZero(items.isEmpty() ? intConstants[1] : intConstants[0]))
        {
            return intConstants[0] != 0;
        }

        if (isNonZero(Inventory.isFull() ? intConstants[1] : intConstants[0]))
        {
            Item ravs = Inventory.getFirst(item -> {
                String action = stringConstants[intConstants[2]];
                return item.hasAction(given -> action.equals(given));
            });

            if (isNull(ravs))
            {
                return intConstants[0] != 0;
            }

            ravs.interact(stringConstants[intConstants[0]]);
        }

        items.get(intConstants[0]).interact(stringConstants[intConstants[1]]);
        return intConstants[1] != 0;
    }
}
