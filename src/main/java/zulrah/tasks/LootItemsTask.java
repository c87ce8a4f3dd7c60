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

    private static int[] intConstants3;

    private static String[] stringConstants2;

    static {
        initIntConstants2();
        initStringConstants2();
    }

    
    private static void initIntConstants2(){
        intConstants3 = new int[5];
        intConstants3[0] =  0 ^ 0x10 ^ (0x2A ^ 0x14) & (  84 + 65 - 145 + 135 ^   1 + 18 - -143 + 3 ^ -" ".length());
        intConstants3[1] =  " ".length();
        intConstants3[2] =  "  ".length();
        intConstants3[3] =  "   ".length();
        intConstants3[4] =  0x11 ^  1 ^ (   0xDC ^   0xC4);
    }

    
    private static boolean isNonZero(int value) { return value != 0;}

    
    private static boolean isNull(Object anObject) {return anObject == null;}

    
    private static void initStringConstants2(){
        stringConstants2 = new String[intConstants3[3]];
        stringConstants2[intConstants3[0]] = decryptAes("", "");
        stringConstants2[intConstants3[1]] = decryptDes("", "");

        stringConstants2[intConstants3[2]] = decryptXor("", "");

    }

    
    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");

            cipher.init(intConstants3[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace(); }
        return null;
    }



    
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants3[4]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(intConstants3[2], keySpec);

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
    
        int keyIndex = intConstants3[0];
    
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

        if (isNonZero(items.isEmpty() ? intConstants3[1] : intConstants3[0]))
        {
            return intConstants3[0] != 0;
        }

        if (isNonZero(Inventory.isFull() ? intConstants3[1] : intConstants3[0]))
        {
            Item ravs = Inventory.getFirst(item -> {
                String action = stringConstants2[intConstants3[2]];
                return item.hasAction(given -> action.equals(given));
            });

            if (isNull(ravs))
            {
                return intConstants3[0] != 0;
            }

            ravs.interact(stringConstants2[intConstants3[0]]);
        }

        items.get(intConstants3[0]).interact(stringConstants2[intConstants3[1]]);
        return intConstants3[1] != 0;
    }
}
