/*
 * A Swing command console for a dragon game: the user types a command into a one-line field and
 * presses Enter, and each result is appended to a read-only text area. actionPerformed lowercases
 * the input, picks a branch by which keyword the text contains, and cuts arguments out from
 * between markers such as "n:" and "#". It then calls Dragon, fight, bossFight, attacks, elements,
 * getters and leveling, and appends what they return. The text area is static so that other
 * classes can write to it through out(). main creates the Dragons folder and then builds the
 * window on the event thread.
 */
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Both components are static and are assigned only in the constructor, so out() and every static
 * caller need a Run to have been built first.
 */
public class Run extends JPanel implements ActionListener {
    public static JTextField textField;
    protected static JTextArea textArea;
    /**
     * text holds the lowercased form of the last command entered, and is overwritten on each
     * Enter.
     */
    private final static String newline = "\n"; static String text;

    public Run() {
	super(new GridBagLayout());
	textField = new JTextField(15);
	textField.addActionListener(this);
	textArea = new JTextArea(5, 20);
	textArea.setEditable(false);
	JScrollPane scrollPane = new JScrollPane(textArea);
	// REMAINDER gives each component a row of its own; the field stretches only sideways, while
	// the scroll pane's weights give it all the extra space.
	GridBagConstraints c = new GridBagConstraints();
	c.gridwidth = GridBagConstraints.REMAINDER;
	c.fill = GridBagConstraints.HORIZONTAL;
	add(textField, c);
	c.fill = GridBagConstraints.BOTH;
	c.weightx = 1.0;
	c.weighty = 1.0;
	add(scrollPane, c);
    }
    /**
     * Adds no newline, so callers end their own text with one; textArea is null until the
     * constructor has run.
     */
    public static void out(String text)
    {
    		textArea.append(text);
    }
	public void actionPerformed(ActionEvent evt) {
	text = textField.getText();
	// After lowercasing, keywords match whatever the case, but the names and elements passed on
	// are lowercase too, so "Smaug" is saved as "smaug".
	text = text.toLowerCase();
	textArea.append(text + newline);
        // Branches are tried in order and the first keyword found wins, so "delete dragon
        // n:fighter#" contains "fight" and gets the fight usage message instead of a delete.
        if (text.contains("create dragon"))
        {
        		if (text.contains("n:") && text.contains("!") && text.contains("#"))
        		{
        			if (text.contains("e:"))
        			{
        				// Each argument runs from just after its label up to the first marker;
        				// "create dragon n:smaug# e:fire!" gives name "smaug" and element "fire".
        				String name = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
        				String element = text.substring(text.indexOf("e:") + 2, text.indexOf("!"));
        				out(element+"\n");
        				String[] theElements = elements.getValidElements();
        				boolean real = false;
        				// The element is accepted if it contains any non-null entry of the valid
        				// list as a substring, not only on an exact match.
        				for (int i = 0; i < theElements.length; i++)
        				{
        					if (theElements[i] != null && element.contains(theElements[i]))
        					{
        						real = true;
        					}
        				}
        				if (!(real))
        				{
        					textArea.append("Invalid element. To list all of the elements do einfo.\n");
        				}
        				else
        				{
        					// A new dragon starts at prestige 1 and level 1 and is not prestiging;
        					// createDragon turns away a name whose file already exists.
        					textArea.append(Dragon.createDragon(name, element, 1, false, 1) + "\n");	
        				}
        			}
        			else
        			{
        				textArea.append("Invalid ussage. "
            					+ "Correct Ussage: create dragon n:<name># e:<element (einfo for all of the elements)>!\n");
        			}
        			
        		}
        		else
        		{
        			textArea.append("Invalid ussage. "
        					+ "Correct Ussage: create dragon n:<name># e:<element (einfo for all of the elements)>!\n");
        		}
        }
        else if (text.contains("help"))
        {
        		textArea.append("create dragon n:<name># e:<element (einfo to list all elements)>! - creates a new dragon.\n"
        				+ "help - displays this text.\n"
        				+ "fight n:<name># a:<attack>* - starts a fight with a randomly generated cpu.\n"
        				+ "boss n:<name># a:<attack>* - Starts a new boss battle.\n"
        				+ "delete dragon n:<name># - Deletes a dragon forever. There is no undoing this.\n"
        				+ "tutorial - gives you a tutorial on how to play.\n"
        				+ "binfo - displays boss information.\n"
        				+ "dragon prestige n:<name># - Prestiges your dragon to the next level. Note that this will reset all of your dragons stats. There is no rolling this back.\n"
        				+ "dragons - lists all of the dragons.\n"
        				+ "minfo - lists all of the move names.\n"
        				+ "einfo - lists all of the elements.\n"
        				+ "dragon info n:<name># - Displays dragon information\n"
        				+ "pinfo - displays the max prestige you can get.\n"
        				+ "hinfo - displays the health multiplier in the game.\n");
        }
        else if (text.contains("fight"))
        {
	    		// All four markers must be present; a missing one gives the usage text and skips
	    		// the fight.
	    		if (text.contains("n:") && text.contains("#") && text.contains("a:")  &&text.contains("*"))
	    		{
	    			String name = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
	    			String attack = text.substring(text.indexOf("a:") + 2, text.indexOf("*"));
	    			textArea.append(fight.startFight(name, attack) + "\n");
	    		}
	    		else
	    		{
	    			textArea.append("Invalid ussage. "
	    					+ "Correct Ussage: fight n:<name># a:<attack>*\n");
	    		}
        }
        else if (text.contains("boss"))
        {
    			if (text.contains("n:") && text.contains("#") && text.contains("a:")  &&text.contains("*"))
    	    		{
    	    			String name = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
    	    			String attack = text.substring(text.indexOf("a:") + 2, text.indexOf("*"));
    	    			// Unlike the fight branch, no newline is added after the boss result.
    	    			textArea.append(bossFight.startFight(name, attack));
    	    		}
    	    		else
    	    		{
	    			textArea.append("Invalid ussage. "
	    					+ "Correct Ussage: boss n:<name># a:<attack>*\n");
	    		}
        } 
        else if (text.contains("delete dragon"))
        {
    			if (text.contains("n:") && text.contains("#"))
    			{
    				String dragon = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
    				textArea.append(Dragon.deleteDragon(dragon)+"\n");
    			}
    			else
    			{
    				textArea.append("Invalid ussage. "
    						+ "Correct Ussage: delete dragon n:<name>#\n");
    			}
        }
        else if (text.contains("tutorial"))
        {
        		textArea.append("Step 1. Create a dragon\n");
        		textArea.append("A. create dragon n:<name># e:<element>!\n");
        		textArea.append("Step 2. Fight a CPU with your dragon\n");
        		textArea.append("A. fight n:<name># a:<attack>* (If you do not know the moves that you have run the command with a random attack and it will tell you what moves you have.)\n");
        		textArea.append("B. From fighting you level up and after time you will get more moves.\n");
        		textArea.append("C. Check your dragons stats with: dragon info n:<name>#\n");
        		textArea.append("Step 3. Fight the bosses.\n");
        		textArea.append("Good luck fighting and beating the bosses!\n");
        }
        else if (text.contains("binfo"))
        {
        		// Boss numbers 1 to 20 are fixed here; each boss's stats string is cut apart by
        		// label text and by the marker characters "*", "$" and "#".
        		int numOfBosses = 20;
        		textArea.append("\nBosses\n");
        		textArea.append("------------\n");
        		for (int i = 1; i <= numOfBosses; i++)
        		{
        			String bs = bossFight.bossStats(i);
        			String bossMove = bs.substring(bs.indexOf("Move: ") + 6, bs.indexOf("*"));
        			String bai = bossFight.bossAttackInfo(bossMove);
        			int bossLevel = Integer.parseInt(bs.substring(bs.indexOf("Level: ") + 7 , bs.indexOf("$")));
        			textArea.append("Boss Name: " + bs.substring(bs.indexOf("Name: ") + 6, bs.indexOf("#")));
        			textArea.append(" Boss Level: " + bossLevel);
        			textArea.append(" Boss Move: " + bossMove);
        			// The attack info uses "$" to end the damage value and "%" to end the accuracy
        			// value, and both are parsed as ints.
        			textArea.append(" Move Damage: " + Integer.parseInt(bai.substring(bai.indexOf("Damage: ") + 8, bai.indexOf("$"))));
        			textArea.append(" Move Accuracy: " + Integer.parseInt(bai.substring(bai.indexOf("Accuracy: ") + 10, bai.indexOf("%"))) +"\n");
        		}
        }
        else if (text.contains("minfo"))
        {
        		textArea.append("Moves\n");
        		textArea.append("---------------\n");
        		// Level 3000 with element "all" makes moveSet list every move whose LevelNeeded is
        		// 3000 or lower, whatever its element.
        		textArea.append(attacks.moveSet(3000, "all") + "\n");
        }
        else if (text.contains("einfo"))
        {
        		textArea.append("Elements\n");
        		textArea.append("---------------\n");
        		textArea.append(elements.getElements() + "\n");
        }
        else if (text.contains("pinfo"))
        {
        		textArea.append("Max Prestige: " + getters.getMaxPrestige()  + "\n");
        }
        else if (text.contains("hinfo"))
        {
        		textArea.append("Health Multiplier: " + getters.getHealthMulti()  + "\n");
        }
        else if (text.contains("dragons"))
        {
        		// "dragon info" and "dragon prestige" don't contain "dragons", so they still reach
        		// their own branches below.
        		textArea.append(Dragon.getDragons());
        }
        else if (text.contains("dragon info"))
        {
        		if (text.contains("n:") && text.contains("#"))
        		{
	        		String name = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
	        		String ds = Dragon.dragonStats(name);
	    			// The markers tell a real stats file apart from the error text dragonStats
	    			// returns, which has none of them; in that case the error text is shown as it
	    			// is.
	    			if (ds.contains("!") && ds.contains("%") && ds.contains("$") && ds.contains("@") && ds.contains("&"))
	    			{
		        		String element = ds.substring(ds.indexOf("Element: ") + 9, ds.indexOf("!"));
		    			int level = Integer.parseInt(ds.substring(ds.indexOf("Level: ") + 7, ds.indexOf("%")));
		    			int exp = Integer.parseInt(ds.substring(ds.indexOf("Exp: ") + 5, ds.indexOf("$")));
		    			int prestige = Integer.parseInt(ds.substring(ds.indexOf("Prestige: ") + 10, ds.indexOf("@")));
		    			int onBoss = Integer.parseInt(ds.substring(ds.indexOf("onBoss: ") + 8, ds.indexOf("&")));
		    			// Exp still needed is worked out from the parsed level and exp; the moves
		    			// listed come from moveSet for that level and element.
		    			int expNeeded = leveling.expNeeded(level, exp);
		    			textArea.append("--- "+name + "'s Info ---"+"\n");
		    			textArea.append("Element: " + element + "\n");
		    			textArea.append("Level: " + level + "\n");
		    			textArea.append("Prestige: " + prestige+ "\n");
		    			textArea.append("Exp: " + exp + "\n");
		    			textArea.append("Exp To Next Level: " + expNeeded + "\n");
		    			textArea.append("onBoss: " + onBoss + "\n");
		    			textArea.append("Moves: \n");
		    			textArea.append(attacks.moveSet(level, element)+"\n");
	    			}
	    			else
	    			{
	    				textArea.append(ds + "\n");
	    			}
        		}
        		else
        		{
        			textArea.append("Invalid ussage. "
        					+ "Correct Ussage: dragon info n:<name>#\n");
        		}
        		
        }
        else if (text.contains("dragon prestige"))
        {
        		if (text.contains("n:") && text.contains("#"))
        		{
	    			String name = text.substring(text.indexOf("n:") + 2, text.indexOf("#"));
	    			String ds = Dragon.dragonStats(name);
	    			// Only the markers for the three fields read here are checked.
	    			if (ds.contains("!") && ds.contains("@") && ds.contains("%"))
	    			{
		    			String element = ds.substring(ds.indexOf("Element: ") + 9, ds.indexOf("!"));
		    			int prestige = Integer.parseInt(ds.substring(ds.indexOf("Prestige: ") + 10, ds.indexOf("@")));
		    			int level = Integer.parseInt(ds.substring(ds.indexOf("Level: ") + 7, ds.indexOf("%")));
		    			// Asks for prestige one higher than now; createDragon refuses if level is
		    			// under 3000 or the new prestige exceeds the maximum, and otherwise
		    			// rewrites the file at level 1.
		    			textArea.append(Dragon.createDragon(name, element, prestige+1, true, level) + "\n");
	    			}
	    			else
	    			{
	    				textArea.append(ds + "\n");
	    			}
        		}
        		else
        		{
        			textArea.append("Invalid ussage. "
        					+ "Correct Ussage: dragon prestige n:<name>#\n");
        		}
        }
        else
        {
	    		textArea.append("Invalid command sent. For a list of commands, type help.\n");
        }
        // Selecting the typed command lets the next one replace it without clearing the field
        // first.
        textField.selectAll();
	// Moving the caret to the end scrolls the area so the newest output is in view.
	textArea.setCaretPosition(textArea.getDocument().getLength());
}

    
    private static void createAndShowGUI() {
	JFrame frame = new JFrame("Run");
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
	JLabel command = new JLabel("Input: ");
	frame.add(command);
	frame.add(new Run());
	// This has to come after new Run(), since that constructor is what creates textArea.
	int fSize = getters.getFontSize();
	textArea.setFont(new Font("monospaced", Font.PLAIN, fSize));
	frame.pack();
	frame.setVisible(true);
    }

    public static void main(String[] args) {
	// The folder is made before any command runs, because dragon files are created in it and the
	// dragon listing reads it.
	new java.io.File("Dragons").mkdirs();
	// Swing components are built on the event dispatch thread, not on the main thread.
	SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createAndShowGUI();
            }
        });
    }
}
