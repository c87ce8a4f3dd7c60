/*
 * Builds a top-left panel showing a Zulrah run's progress: elapsed time, current task, restocking
 * and pending-loot state, a despawn count with its hourly rate, and, while an NPC is tracked, its
 * health, phase type and attack style. Labels and one format pattern live in a static table filled
 * once at class load by three decoding helpers, and render reads them through text(id). Each frame
 * render adds fresh rows to the panel and lets super.render draw them.
 */
package gg.normetro.zulrah.overlay;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import zulrah.tasks.ZulrahTracker;

import gg.normetro.zulrah.SquireZulrah;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.util.Text;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

@Singleton
public class ZulrahInfoBox extends OverlayPanel {

	/**
	 * Supplies the pause flag, start instant, current task, restocking flag and pending-loot
	 * value.
	 */
	private final SquireZulrah zulrah;
	/**
	 * Supplies the despawn count, the tracked NPC and its current phase.
	 */
	private final ZulrahTracker tracker;

	@Inject
	public ZulrahInfoBox(SquireZulrah zulrah, ZulrahTracker tracker) {
		this.zulrah = zulrah;
		this.tracker = tracker;
		setPosition(OverlayPosition.TOP_LEFT);
		setPriority(OverlayPriority.LOW);
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		// The flag is turned into 1 or 0 and tested for non-zero, which is the same as testing the
		// flag; returning null draws nothing this frame.
		if (isNonZero(zulrah.isPaintDisabled() ? 1 : 0)) {
			return null;
		}
		panelComponent.setBorder(new Rectangle(10, 10, 10, 10));
		// Width is fixed at 258 while height 0 lets the panel size itself to its rows.
		panelComponent.setPreferredSize(new Dimension(258, 0));

		panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(text(0)).build());
		panelComponent.getChildren().add(LineComponent.builder().left(text(1)).right(text(2)).build());

		// Needs getStarted to be set; the same elapsed time feeds scaleToHour below.
		Duration duration = Duration.between(zulrah.getStarted(), Instant.now());
		panelComponent.getChildren().add(LineComponent.builder().left(text(3)).right(Time.format(duration)).build());
		panelComponent.getChildren().add(LineComponent.builder().left(text(4)).right(zulrah.getManager().getCurrentTask()).build());
		panelComponent.getChildren().add(LineComponent.builder().left(text(5)).right(String.valueOf(zulrah.isRestocking())).build());
		panelComponent.getChildren().add(LineComponent.builder().left(text(6)).right(String.valueOf(zulrah.getLootPending())).build());

		// For example, 6 despawns after 30 minutes gives 6 * 3,600,000 / 1,800,000 = 12 per hour.
		int normalizedCount = (int) scaleToHour(tracker.getDespawnCount());
		panelComponent.getChildren().add(
				LineComponent.builder()
						.left(text(7))
						.right(String.format(text(8), tracker.getDespawnCount(), normalizedCount))
						.build());

		NPC npc = tracker.getNpc();
		// The health, phase and style rows are shown only while the tracker holds an NPC.
		if (notNull(npc)) {
			panelComponent.getChildren().add(
					LineComponent.builder()
							.left(text(9))
							.right(String.valueOf((int) (npc.getHealthRatio() * 4.25)))
							.build());
			panelComponent.getChildren().add(
					LineComponent.builder()
							.left(text(10))
							.right(Text.titleCase(tracker.getCurrentPhase().getData().getType()))
							.build());
			panelComponent.getChildren().add(
					LineComponent.builder()
							.left(text(11))
							.right(Text.titleCase(tracker.getCurrentPhase().getData().getType().getStyle()))
							.build());
		}
		return super.render(graphics);
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	// Scales a count to a per-hour rate based on the time elapsed since the start.
	public long scaleToHour(int value) {
		Duration duration = Duration.between(zulrah.getStarted(), Instant.now());
		// True only when elapsed time is non-zero, so the division runs only then; otherwise the
		// rate is 0.
		if (isZero(duration.isZero() ? 1 : 0)) {
			return (int) ((double) value * Duration.ofHours(1L).toMillis() / duration.toMillis());
		}
		return 0L;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean notNull(Object obj) {
		return obj != null;
	}

	/**
	 * Holds twelve entries, indexed 0 to 11 in the order render uses them; an entry is null if its
	 * decode failed.
	 */
	private static String[] strings;

	// Decodes the overlay's label and format strings.
	static {
		// Each slot must hold the text that render expects at that index.
		strings = new String[12];
		strings[0] = decryptDes("", "");
		strings[1] = decryptDes("", "");
		strings[2] = decryptDes("", "");
		strings[3] = decryptDes("", "");
		strings[4] = decryptWithDigestKey("", "");
		strings[5] = decryptDes("", "");
		strings[6] = xt("", "");
		strings[7] = decryptWithDigestKey("", "");
		strings[8] = xt("", "");
		strings[9] = decryptWithDigestKey("", "");
		strings[10] = decryptDes("", "");
		strings[11] = decryptDes("", "");
	}

	/**
	 * Hashes pass, keeps the first 8 digest bytes as a DES key, Base64-decodes enc and decrypts it
	 * as UTF-8; any exception is printed and null is returned.
	 */
	private static String decryptDes(String enc, String pass) {
		try {
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(pass.
					getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * An id outside 0 to 11 throws ArrayIndexOutOfBoundsException.
	 */
	private static String text(int id) {
		return strings[id];
	}

	/**
	 * Like decryptDes, but uses the whole digest as the key; it also returns null on any failure.
	 */
	private static String decryptWithDigestKey(String enc, String pass) {
		try {
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(pass.
					getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(enc.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Base64-decodes the input, then XORs each character with the key characters in turn; with a
	 * 3-character key, the fifth character uses key index 1 (4 % 3).
	 */
	private static String xt(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder output = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char currentChar : encoded.toCharArray()) {
			output.append((char) (currentChar ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(output);
	}
}
