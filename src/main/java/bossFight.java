/*
 * Runs one boss fight for a named dragon, using the dragon's stats from Dragon.dragonStats and the
 * boss and its move from text files under Config/DragonBosses. startFight cuts each value out of
 * these texts, from just after a label such as "Level: " up to a marker character. It then
 * alternates player and boss turns until one side's HP reaches zero or below. The parsed values
 * live in static fields, so each call overwrites the last fight's state. On a win it advances the
 * dragon's boss counter and passes the result to leveling.expAfterFight.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Random;

/**This is what file will check what starts the actual fight part of the code
 * for a boss
 *
 */
public class bossFight {

	static int level = 0;
	static int exp = 0;
	static String name = "";
	static String element = "";
	static boolean hasLaserEyes = false;
	static int playerHP = 1;
	static int bossHP = 1;
	static int bossLevel = 0;
	static int timers = 15;
	static boolean winLose = false;
	static int attacksHit = 0;
	static int onBoss = 0;
	static String bossMove = "";
	static int prestige = 1;

	/**
	 * Returns the whole boss file for the given number, with "\n" after each line, or a readable
	 * message if the file is missing or cannot be read.
	 */
	public static String bossStats(int bossNum) {
		String stats = "";
		File bossFile = new File("Config/DragonBosses/" + bossNum + ".txt");
		String line = null;
		if (bossFile.exists()) {
			try {
				FileReader fileReader = new FileReader(bossFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while ((line = bufferedReader.readLine()) != null) {
					stats = stats + line + "\n";
				}
				bufferedReader.close();
			} catch (IOException e) {
				stats = "A fatal error has occured. Please try again later.";
			}
		} else {
			stats = "There is no boss with this number that exists.";
		}
		return stats;
	}
	
	/**
	 * Uses the same reading pattern as bossStats, but reads the move file named by bAttack in the
	 * Moves subfolder.
	 */
	public static String bossAttackInfo(String bAttack) {
		String stats = "";
		File moveFile = new File("Config/DragonBosses/Moves/" + bAttack + ".txt");
		String line = null;
		if (moveFile.exists()) {
			try {
				FileReader fileReader = new FileReader(moveFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while ((line = bufferedReader.readLine()) != null) {
					stats = stats + line + "\n";
				}
				bufferedReader.close();
			} catch (IOException e) {
				stats = "A fatal error has occured. Please try again later.";
			}
		} else {
			stats = "There is no boss move with this name that exists.";
		}
		return stats;
	}
	
	/**
	 * Counts the plain files in Config/DragonBosses and skips subfolders such as Moves, so the
	 * result is the number of boss files the counter can advance through.
	 */
	public static int bossNum() {
		int bosses = 0;
		File folder = new File("Config/DragonBosses/");
		File[] listOfFiles = folder.listFiles();
		for (int i = 0; i < listOfFiles.length; i++) {
			if (listOfFiles[i].isDirectory()) {
			} else {
				bosses++;
			}
		}
		return bosses;
	}
	

	public static String startFight(String dragonName, String theAttack) {
		String fightResult = "\nYou won! Your dragon gained: ? exp!";
		String ds = Dragon.dragonStats(dragonName);
		String bs = "";
		// All five end markers must be present before any parsing starts; otherwise the dragon is
		// treated as nonexistent.
		if (ds.toLowerCase().contains("%") && ds.toLowerCase().contains("$")
				&& ds.toLowerCase().contains("!")
				&& ds.toLowerCase().contains("^")
				&& ds.toLowerCase().contains("&")) {
			// Each value runs from the end of its label to the first occurrence of its marker, so
			// "Level: 7%" leaves "7".
			level = Integer.parseInt(ds.substring(
					ds.indexOf("Level: ") + 7,
					ds.indexOf("%")));
			exp = Integer.parseInt(ds.substring(ds.indexOf("Exp: ") + 5,
					ds.indexOf("$")));
			name = dragonName;
			element = ds.substring(
					ds.indexOf("Element: ") + 9,
					ds.indexOf("!"));
			hasLaserEyes = Boolean.parseBoolean(ds.substring(
					ds.indexOf("hasLaserEyes: ") + 14,
					ds.indexOf("^")));
			onBoss = Integer.parseInt(ds.substring(
					ds.indexOf("onBoss: ") + 8,
					ds.indexOf("&")));
			prestige = Integer.parseInt(ds.substring(
					ds.indexOf("Prestige: ") + 10,
					ds.indexOf("@")));
			bs = bossStats(onBoss);
			// The boss file uses its own markers: "$" ends the level, "#" the name and "*" the
			// move.
			bossLevel = Integer.parseInt(bs.substring(
					bs.indexOf("Level: ") + 7,
					bs.indexOf("$")));
			int numOfBosses = bossNum();
			String bossName = bs.substring(bs.indexOf("Name: ") + 6, bs.indexOf("#"));
			bossMove = bs.substring(bs.indexOf("Move: ") + 6, bs.indexOf("*"));
			String bsm = bossAttackInfo(bossMove);
			// The multiplication happens before the integer division, so Damage 40 from a level 6
			// boss deals 40 * 6 / 4 = 60 per hit.
			int bossDMG = Integer.parseInt(bsm.substring(
					bsm.indexOf("Damage: ") + 8,
					bsm.indexOf("$")))
					* bossLevel / 4;
			int bossAccuracy = Integer.parseInt(bsm.substring(
					bsm.indexOf("Accuracy: ") + 10,
					bsm.indexOf("%")));
			// With level 5, a health multiplier of 25 and prestige 1, the player starts at 125 HP,
			// while a level 6 boss starts at 1200.
			playerHP = level * getters.getHealthMulti() * prestige;
			bossHP = bossLevel * 200;
			attacksHit = 0;
			// 1 means the player acts next, 2 means the boss acts next, and 0 means one side has
			// been brought to zero or below.
			int switcher = 1;
			String playerMove = theAttack;
			String ms = attacks.getMoveStats(playerMove);
			if (attacks.isReal(playerMove, element)) {
				int accuracy = Integer.parseInt(ms.substring(
						ms.indexOf("Accuracy: ") + 10, ms.indexOf("%")));
				// Damage 30 at level 5 and prestige 1 gives 150 / 4 = 37, with the remainder
				// dropped.
				int playerDMG = Integer.parseInt(ms.substring(
						ms.indexOf("Damage: ") + 8,
						ms.indexOf("$")))
						* level * prestige / 4;
				if (attacks.isReal(playerMove, element)) {
					// A move that is valid for this element is still refused while the dragon's
					// level is below the move's required level.
					if (level < attacks.getLevel(playerMove)) {
						fightResult = "You are not yet able to use this move as you are not high enough level to use this "
								+ "move yet. Please use a different move that you already have, they are listed here: \n" + attacks.moveSet(level, element);
					} else {
						Run.out("\nYour moves: \n" + attacks.moveSet(level, element));
						while (playerHP > 0 && bossHP > 0) {
							Run.out("\nPlayerHP: " + playerHP	+ "\n" + bossName + " (Boss): " + bossHP + "\n");
							
							// Both turns can happen in one loop pass, because a player turn sets
							// switcher to 2 and the boss block just below then acts at once.
							if (switcher == 1) {
								Random rand = new Random();
								// The roll is 1 to 100 and hits when it is at or below the
								// accuracy, so accuracy 75 hits on 75 of the 100 values and
								// accuracy 100 always hits.
								int playerChance = rand.nextInt(100) + 1;
								if (playerChance <= accuracy) {
									Run.out("You have used " + playerMove + " " + "and did " + playerDMG + " damage to their dragon.\n");
									attacksHit++;
									bossHP -= playerDMG;
									if (bossHP <= 0) {
										switcher = 0;
									} else {
										switcher = 2;
									}
								} else {
									Run.out("You have used " + playerMove
											+ " and it missed!\n");
									switcher = 2;
								}
							}
							if (switcher == 2) {
								Random rand2 = new Random();
								int bossChance = rand2.nextInt(100) + 1;
								if (bossChance <= bossAccuracy) {
									Run.out(bossName + " has used " + bossMove + " and did " + bossDMG	+ " damage to your dragon.\n");
									playerHP -= bossDMG;
									if (playerHP <= 0) {
										switcher = 0;
									} else {
										switcher = 1;
									}
								} else {
									Run.out(bossName + " has used "+ bossMove + " and it missed!\n");
									switcher = 1;
								}
							}
						}
						// Only a win calls expAfterFight; a loss returns with no exp.
						if (playerHP <= 0) {
							fightResult = "\nYou lost. Better luck next time. No exp gained on bosses if you lose.\n";
							winLose = false;
						} else if (bossHP <= 0) {
							fightResult = "\nYou won! Good job!\n";
							// The counter stops at the number of boss files, and expAfterFight
							// receives the updated value.
							if (onBoss < numOfBosses) {
								onBoss = onBoss + 1;
							}
							winLose = true;
							fightResult = fightResult
								+ leveling.expAfterFight(winLose, name, exp,level, attacksHit, playerMove, element,onBoss, prestige) + " exp gained\n";
						}
					}
				} else {
					fightResult = "You cannot use this move because your dragon is not the correct element to do so or it is not an actual move. "
							+ "Your dragons element is "
							+ element
							+ ". The moves it can use is:\n"
							+ attacks.moveSet(level, element)
							+ "\nplease try using a move that you can use.";
				}
			} else {
				fightResult = "This is not a valid move in the move list. Please choose a valid move. Your moves: \n"
						+ attacks.moveSet(level, element);
			}
		} else {
			fightResult = "\nYou have tried to use a dragon that just doesn't exist. "
					+ "Please try again using a dragon that does exist. "
					+ "To see your dragons you have, look in the folder named Dragons.\n";
		}
		return fightResult;
	}

}
