import java.util.Random;

/**This is the actual file that will run a fight
 * 
 */
public class fight {

	/**
	 * These statics hold the state of the most recent CPU fight. Each startFight call overwrites
	 * them.
	 */
	static int level = 0;
	static int exp = 0;
	static String name = "";
	static String element = "";
	static int playerHP = 1;
	static int CPUHP = 1;
	static int cpuLevel = 0;
	static String cpuElement = "";
	static int timers = 15;
	static boolean winLose = false;
	static int attacksHit = 0;
	static int onBoss = 0;
	static String CPUmove = "";
	static int prestige = 1;
	static int cpuPrestige = 1;

	public static String startFight(String dragonName, String theAttack) {
		String fightResult = "\nYou won! Your dragon gained: ? exp!";
		String ds = Dragon.dragonStats(dragonName);
		if (ds.toLowerCase().contains("%") && ds.toLowerCase().contains("$")
				&& ds.toLowerCase().contains("!")
				&& ds.toLowerCase().contains("^")
				&& ds.toLowerCase().contains("&")) {
			//This 'if' statement checks that the dragon's stats have the end markers in them:
			//'%' ends the level, '$' ends the exp, '!' ends the element,
			//'^' ends the laser eyes value and '&' ends the onBoss value.
			level = Integer.parseInt(ds.substring(
					ds.indexOf("Level: ") + 7,
					ds.indexOf("%")));

			exp = Integer.parseInt(ds.substring(ds.indexOf("Exp: ") + 5,
					ds.indexOf("$")));

			name = dragonName;
			element = ds.substring(
					ds.indexOf("Element: ") + 9,
					ds.indexOf("!"));
			onBoss = Integer.parseInt(ds.substring(
					ds.indexOf("onBoss: ") + 8,
					ds.indexOf("&")));
			prestige = Integer.parseInt(ds.substring(
					ds.indexOf("Prestige: ") + 10,
					ds.indexOf("@")));
			// The CPU takes the player's prestige, and below it takes the player's level, so both
			// sides scale HP and damage the same way.
			cpuPrestige = prestige;
			/*The lines above read information about the player's dragon,
			 * the rest is just trying to find the CPU's information, such as the Element and 
			 * level for the CPU.
			 *
			 */
			cpuElement = cpuGen.createCPUElement();
			playerHP = level * getters.getHealthMulti() * prestige;
			cpuLevel = cpuGen.createCPULevel(level);
			// With equal multiplier, level and prestige, CPUHP starts equal to playerHP, e.g. 10 *
			// 25 * 1 = 250 each.
			CPUHP = (cpuLevel * getters.getHealthMulti()) * cpuPrestige;
			attacksHit = 0;
			int switcher = 1;
			// A switcher variable. Basically this is checking which person's
			// turn it is.
			//To break this down the 1 is the player while the CPU is the 2. 
			//So >start each round with 1 and if that person wins, the switcher goes to the value of 0.<
			String playerMove = theAttack;
			String ms = attacks.getMoveStats(playerMove);
			// The CPU move is picked before the player's move is checked. getMove keeps drawing
			// until the CPU level allows the move.
			CPUmove = cpuGen.getMove(cpuElement, cpuLevel);
			String cms = attacks.getMoveStats(CPUmove);
			if (attacks.isReal(playerMove, element)) {
				/*This is getting the move stats for the player's move 
				 * and what it does such as some information as 
				*Accuracy and Damage, etc.*/
				int accuracy = Integer.parseInt(ms.substring(
						ms.indexOf("Accuracy: ") + 10, ms.indexOf("%")));
				// Damage scales with level and prestige and is then divided by 4: damage 30, level
				// 10, prestige 1 gives 300 / 4 = 75.
				int playerDMG = Integer.parseInt(ms.substring(
						ms.indexOf("Damage: ") + 8, ms.indexOf("$")))
						* level * prestige / 4;
				int CPUaccuracy = Integer.parseInt(cms.substring(
						cms.indexOf("Accuracy: ") + 10, cms.indexOf("%")));
				// Uses the CPU's level and prestige, which equal the player's, so only the move's
				// base damage differs.
				int CPUdmg = Integer.parseInt(cms.substring(
						cms.indexOf("Damage: ") + 8, cms.indexOf("$")))
						* cpuLevel * cpuPrestige / 4;
				//Same thing but getting information about the CPU thus the "CPU" in front of moves
				if (attacks.isReal(playerMove, element)) {
					if (level < attacks.getLevel(playerMove)) {
						fightResult = "You are not yet able to use this move as you are not high enough level to use this "
								+ "move yet. Please use a different move that you already have, they are listed here: \n" + attacks.moveSet(level, element);
					} else {
						cpuElement = cpuGen.createCPUElement();
						Run.out("\nYour moves: \n" + attacks.moveSet(level, element));
						while (playerHP > 0 && CPUHP > 0) {
							Run.out("\nPlayerHP: " + playerHP	+ "\nCPUHP: " + CPUHP + "\n");
							// This is what will come up in between each turn. 
							//It shows what the player's HP is and what the CPU's HP is.
							
							//This if statement shows the awnser to any questions about who hit.
							//If it was the player's turn it will say whoever used their 
							//move and will either show how much damage it did or 
							//that it missed.
							if (switcher == 1) {
								Random rand = new Random();
								// A roll of 1 to 100 hits when it is not above accuracy, so
								// accuracy 100 always hits.
								int playerChance = rand.nextInt(100) + 1;
								if (playerChance <= accuracy) {
									Run.out("You have used " + playerMove + " "	+ "and did " + playerDMG + " damage to their dragon.\n");
									
									attacksHit++;
									//Will do the same thing for when it was cpu's 
									//but will just show what the CPU did instead and 
									//how much damage.
									CPUHP -= playerDMG;
									// Setting 0 skips the CPU's turn in the same pass once the CPU
									// is beaten.
									if (CPUHP <= 0) {
										switcher = 0;
									} else {
										switcher = 2;
									}
								} else {
									Run.out("You have used " + playerMove + " and it missed!\n");
									switcher = 2;
								}
							}
							// Runs in the same pass, right after a player turn that left switcher
							// at 2.
							if (switcher == 2) {
								Random rand2 = new Random();
								int CPUChance = rand2.nextInt(100) + 1;
								if (CPUChance <= CPUaccuracy) {
									Run.out("The CPU has used " + CPUmove + " and did " + CPUdmg + " damage to your dragon.\n");
									playerHP -= CPUdmg;
									if (playerHP <= 0) {
										switcher = 0;
									} else {
										switcher = 1;
									}
								} else {
									Run.out("CPU has used "+ CPUmove + " and it missed!\n");
									switcher = 1;
								}
							}
						}
						//This if statement is what will take care of any results 
						//of the fight and sets whether the player won or lost.
						if (playerHP <= 0) {
							fightResult = "\nYou lost. Better luck next time.\n";
							winLose = false;
						} else if (CPUHP <= 0) {
							fightResult = "\nYou won! Good job!\n";
							winLose = true;
						}
					// Exp is requested after both a win and a loss. winLose tells expAfterFight
					// which one happened.
					fightResult = fightResult	+ leveling.expAfterFight(winLose, name, exp,level, attacksHit, playerMove, element,onBoss, prestige) + " exp gained\n";
					}
				} else {
					//Basically this else statement is a response if the player tries to use an invalid
					//move but is a real move inside of the config folder.
					fightResult = "You cannot use this move because your dragon is not the correct element to do so or it is not an actual move. "
							+ "Your dragons element is "
							+ element
							+ ". The moves it can use is:\n"
							+ attacks.moveSet(level, element)
							+ "\nplease try using a move that you can use.";
				}
			} else {
				//This else statement is just a response for when the player 
				//inputs a move that isn't a real move for the dragon's element.
				fightResult = "This is not a valid move in the move list. Please choose a valid move. Your moves: \n"
						+ attacks.moveSet(level, element);
			}
		} else {
			fightResult = "\nYou have tried to use a dragon that just doesn't exist. "
					+ "Please try again using a dragon that does exist. "
					+ "To see your dragons you have, look in the folder named Dragons.\n";
			//This else statement is for responses to the player trying to 
			//use a dragon that doesn't exist.
		}
		return fightResult;
	}

}
