import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

/**This is what works out the exp a dragon gets from a fight and the levels it
 * goes up. A level takes 100 exp times that level.
 *
 */
public class leveling {

	public static int expNeeded(int level, int exp) {
		int needed = level * 100 - exp;
		return needed;
	}

	public static int expAfterFight(boolean winLose, String name, int exp, int level, int attacksHit,
			String playerMove, String element, int onBoss, int prestige) {
		//A win gives more exp than a loss and every hit gives some more.
		int expGained = attacksHit * 10;
		if (winLose) {
			expGained += level * 50;
		} else {
			expGained += level * 10;
		}
		exp += expGained;
		// Loops so one gain can cross several levels. Each pass pays the current level's cost
		// before raising it, so leftover exp carries over: level 1 with 100 exp ends at level 2
		// with 0.
		while (expNeeded(level, exp) <= 0) {
			exp -= level * 100;
			level++;
		}
		// Read before the file is rewritten so the laser eyes flag survives the save.
		boolean laserEyes = Dragon.hasLaserEyes(name);
		try {
			//Writes the dragon again with the same lines and end markers as Dragon.createDragon.
			PrintWriter pw = new PrintWriter(new File("Dragons/" + name + ".txt"));
			pw.print("Name: " + name + "#\nElement: " + element + "!\nExp: " + exp + "$\nLevel: " + level
					+ "%\nhasLaserEyes: " + laserEyes + "^\nonBoss: " + onBoss + "&\nPrestige: " + prestige + "@\n");
			pw.close();
		} catch (IOException e) {
			Run.out("A fatal error has occured while saving your dragon. Please try again later.\n");
		}
		return expGained;
	}
}
