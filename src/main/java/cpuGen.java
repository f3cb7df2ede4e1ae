/**This is what will be used to get the random values for the CPU
*
*/
public class cpuGen {

	/**
	 * Always "air", whatever the player's element.
	 */
	public static String createCPUElement() {
		String element = "air";
		return element;
	}

	public static int createCPULevel(int level) {
		int cpuLevel = level;
		return cpuLevel;
	}

	static String cpuMove = "";

	/**
	 * Draws random moves until one needs no more than cpuLevel. At least one such move must exist,
	 * or the loop never ends.
	 */
	public static String getMove(String cpuElement, int cpuLevel) {
		attacks.movesNum();
		boolean cantUse = true;
		while (cantUse) {
			cpuMove = attacks.randomMove();
			int levelNeeded = attacks.getLevel(cpuMove);
			if (levelNeeded > cpuLevel) {
				cantUse = true;
			} else if (cpuMove == null) {
				cantUse = true;
			} else {
				cantUse = false;
			}
		}
		return cpuMove;
	}

}
