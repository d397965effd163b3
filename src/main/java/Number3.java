/*
 * Presents a paged reader on a MIDP form: each Next press moves a cursor through displaySequence,
 * and each entry decides whether the page shows the next bundled image or the next text passage.
 * Images and passages come from their own cursors, each of which cycles. A menu list and two
 * simple forms show the about and help strings. The lifecycle depends on
 * VservManager.startMainApp: while it is false, startApp hands a configuration table to
 * VservManager instead of showing content, and pauseApp does nothing. constructorMainApp must run
 * before startMainApp, since it sets the display, the passages and the image names that
 * startMainApp and the item builders read.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class Number3 extends MIDlet implements CommandListener  {
	
	/**
	 * Set by Display.getDisplay in constructorMainApp, and every screen switch goes through it, so
	 * it is null until that method has run.
	 */
	private Display myDisplay;
    private Command exitCommand;
    private Command moreCommand;
    private Command mainMenuCommand;
    /**
     * Shared by the about and help forms; commandAction recognises it by its label "Close" rather
     * than by identity.
     */
    private Command exit_About;
    /**
     * Labelled "Back" and attached only to the menu list; the label check in commandAction sends
     * it back to the reading form.
     */
    private Command cmd_back;
    
    /**
     * The labels of the reading commands begin with a space, so none equals "Exit", "Close" or
     * "Back" and the label checks in commandAction never catch them.
     */
    private Command cmd_ReadNext;
    private Command cmd_ReadPrevious; 
    private Command cmd_About; 
    private Command cmd_Help;
    
    /**
     * Static, so it outlives a pause; startApp treats null here as the sign that the reading form
     * has not been built yet.
     */
    public static Form myForm;
    /**
     * Index into displaySequence of the page being shown, kept within 0 to displaySequence.length
     * - 1 by the wrap in commandAction.
     */
    public int counter; 
    /**
     * Cursors into imageFileNames and textPart; each advances only when an item of its own kind is
     * built, independently of counter.
     */
    private int imageCounter;
    private int txtCounter;
    
    boolean readTextFromServer;
    /**
     * Page plan read by setFormDisplayPart; entries are compared ignoring case, so "image" and
     * "Image" act alike, and an entry that is neither word leaves the page empty.
     */
    public   static   String[] displaySequence = { "Text" , "Text" , "Image" , "Text" , "Image" , "Text" , "Image" , "Text" , "Text" , "Image" , "Text" , "Image" , "Text", "Image", "Text",
    	"image", "Text", "Image", "Text", "Image", "Text", "Image", "Text", "image", "Text", "Image", "Text", "Image", "Text", "image", "Text", "Image", "Text","Image", "Text", "Image",
    	"Text", "image", "Text", "Image", "Text", "image", "Text", "Image", "Text", "Image", "Text", "Image", "Text", "Image", "Text", "Text", "Image", "Text", "Image", "Text", "Image",
    	"Text", "image", "Text", "Image", "Text", "Image", "Text", "Image", "Text", "image", "Text", "Image", "Text", "Image", "Text", "image", "Text", "Image", "Text", "Image",
    	"Text", "Image", "Text", "image", "Text", "Image", "Text", "image", "Text", "Image", "Text", "Image", "Text", "Text", "Text", "Text", "Text",
    	"Text", "Text", "Text", "Text", "Text", "Text", "Text", "Text", "Text", "Text", "Text", "Text", "Text","Text", "Text", "Text", "Text",
    	"image", "text", "text", "text", "text", "text", "text", "text", "text", "text", "text", "text", "image", "text", "text", "text", "image", "text", "text"
    	};
    					   
    private String []  imageFileNames ; 
    private String[] textPart;
    String str_About;
    String str_Help;
    List  menu;
    Form frm_About;
    
    /**
     * Filled fresh by both the start path and the Exit path just before it is handed to
     * VservManager.
     */
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    /**
     * Guards that stop a repeated startApp or Exit from creating a second VservManager; no shown
     * code resets them.
     */
    static boolean isStartInstanceRunning;
    static boolean isEndInstanceRunning;
   
    public void startMainApp() 
    {
    	try
    	{    	   	 	
    		 myForm = new Form(" ");
    		 exitCommand = new Command("Exit", Command.EXIT, 0);
             mainMenuCommand = new Command("Select", Command.SCREEN, 1);
             moreCommand = new Command("More..", Command.SCREEN, 2);
             exit_About = new Command("Close", Command.SCREEN, 2);
             cmd_back = new Command("Back", Command.EXIT, 0);
             
             cmd_ReadNext = new Command(" Next ", Command.OK, 0);
             cmd_ReadPrevious = new Command(" Previous ", Command.OK, 0);
             cmd_About = new Command(" About", Command.OK, 0);
             cmd_Help = new Command(" Help", Command.OK, 0);
             
             myForm.addCommand(cmd_ReadNext);
             myForm.addCommand(cmd_About);
             myForm.addCommand(cmd_Help);
             myForm.addCommand(moreCommand);
             
             // An IMPLICIT list fires List.SELECT_COMMAND on selection, which commandAction
             // handles like Select; entry 0 is About and entry 1 is Help, matching the index test
             // there.
             menu = new List("Menu", List.IMPLICIT);
             menu.append("About",null);
             menu.append("Help",null);
             
             menu.addCommand(mainMenuCommand);
             menu.addCommand(cmd_back);
             menu.setCommandListener(this);
             
              myForm.addCommand(exitCommand);
              myForm.setCommandListener(this);
              
              
              // Builds the first page from counter, which is 0 after constructorMainApp, before
              // the form becomes current.
              setFormDisplayPart(myForm, counter);
              System.out.println ("coun "+counter + " textPart "+textPart.length);
              myDisplay.setCurrent(myForm);
              
    	}catch (Exception   e)
    	{
    		// On any exception the display is not switched, so the previous screen stays current.
    		e.printStackTrace();
    	}
    	
    }

    /**
     * Reached from the More.. command; the list's Back command returns to the reading form.
     */
    void mainMenu(){
    	myDisplay.setCurrent(menu);
    }

    public void pauseMainApp() 
    {
    }

    
     /**
      * Replaces the form's contents with one item chosen by displaySequence[counterPart]; for
      * example, index 2 reads "Image" and appends the next bundled image, while index 0 reads
      * "Text" and appends the next passage. An index outside the array throws, is caught below and
      * leaves the form empty, because deleteAll has already run.
      */
     public void setFormDisplayPart(Form   form, int   counterPart)
     {
    	 try {
    		 // Cleared first so each page shows exactly one item instead of piling them up.
    		 form.deleteAll(); 
    		 String  currentString = displaySequence[counterPart];
    		 System.out.println("** currentString *** " + currentString);
    		 
   	    
    		Item itemToDisplay = null;
    		if (currentString != null && !currentString.equals("") && currentString.equalsIgnoreCase("Image"))
    		{
    			itemToDisplay = getImageItem();
    			
    		} else if (currentString != null && !currentString.equals("") && currentString.equalsIgnoreCase("text"))
    		{
   			 	if (readTextFromServer)
   			 	{
   			 		itemToDisplay = getStringItem();
   			 	} else {
   			 		itemToDisplay = getStringItem();
   			 	}	
    		}	
    		
    		// Null comes from a builder that failed or from an entry that is neither word; the
    		// form then stays empty.
    		if (itemToDisplay != null)
    		{
    			form.append(itemToDisplay);
    		}
    		 
    	 }catch (Exception e)
    	 {
    		 e.printStackTrace();
    	 }
 	
     }
     
   
	 /**
	  * Builds a new Form on each call and stores it in frm_About, so the Close handler clears
	  * whichever of about or help was opened last.
	  */
	 private void show_About() 
	 {
		System.out.println("about");
		frm_About = new Form("About");
		StringItem str_about = new StringItem("", str_About);
		frm_About.append(str_about);
		frm_About.addCommand(exit_About);
		frm_About.setCommandListener(this);
		myDisplay.setCurrent(frm_About);
	 }

	 
	 /**
	  * Reuses frm_About, so only the most recently opened of the about and help forms is
	  * referenced.
	  */
	 private void show_Help() 
	 {
		frm_About = new Form("Help");
		StringItem str_help = new StringItem("",str_Help);
		frm_About.append(str_help);
		frm_About.addCommand(exit_About);
		frm_About.setCommandListener(this);
		myDisplay.setCurrent(frm_About);
	}
	 
	 
    public void destroyApp(boolean unconditional) 
    {    
    } 

    /**
     * Single listener for the reading form, the menu list and the about/help forms. Next and
     * Previous are tested by identity first; the rest go through one chain of label checks
     * followed by identity checks.
     */
    public void commandAction(Command command, Displayable displayable) 
    {
    	if (command == cmd_ReadNext)
    	{  
    		// Example: at the last index counter becomes displaySequence.length, the test below
    		// sets it back to 0 and the first entry is shown again; the image and text cursors are
    		// not reset, so the content carries on from where it was.
    		counter ++;
    		
    		// wrap around to the start once the sequence is exhausted
    		if (counter >= displaySequence.length)
    		{
    			counter = 0;
    		}
    		
    		System.out.println ("next "+counter);
    		setFormDisplayPart(myForm, counter);
    		myForm.setCommandListener(this); 
    		myDisplay.setCurrent(myForm);
    	}

    	// stepping back is not supported
    	if (command == cmd_ReadPrevious)
    	{  
    		return;
    	}
    	
    	// Next also reaches this chain, but its label " Next " matches none of the checks and it
    	// is none of the commands tested below, so nothing more runs for it.
    	if (command.getLabel().equals("Exit"))
		{
			// destroyApp has an empty body and this path never calls notifyDestroyed; it ends with
			// showAtEnd.
			destroyApp(false);
			vservMidlet = this;
			// A second Exit while the flag is set returns at once, so only one end-time
			// VservManager is created.
			if (isEndInstanceRunning)
				return;

			isEndInstanceRunning = true;
			configHashTable = new Hashtable();

			configHashTable.put("staticAdOnlyOnFailure", "false");  // true/false
			configHashTable.put("zoneId", "YOUR_ZONE_ID");
			configHashTable.put("viewMandatory", "true");
			configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
			configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
			configHashTable.put("staticAdPosition", "0");
			configHashTable.put("staticAdTemplate", "staticAd_end.txt");
			configHashTable.put("showAds", "true");  
			
			// Receives this MIDlet, stored in vservMidlet just above, together with the newly
			// filled table.
			VservManager vservMan = new VservManager(vservMidlet, configHashTable);
			vservMan.showAtEnd();
			return;
		} else if (command.getLabel().equals("Close"))
    	{ 
    		// Clears the about or help form before returning to the reading form; the next show
    		// builds a new form anyway.
    		frm_About.deleteAll();
    		myDisplay.setCurrent(myForm);
    	}else if (command.getLabel().equals("Back"))
    	{
    		myDisplay.setCurrent(myForm);
    	}else if (command == cmd_About)
    	{
    		// Requests garbage collection before the new form and its string item are allocated.
    		System.gc();
    		show_About();
    	}else if (command == cmd_Help)
    	{
    		System.gc();
    		show_Help();
    	}else if (command == moreCommand)
    	{
    		mainMenu();
    	}else if (command == mainMenuCommand || command == List.SELECT_COMMAND)
    	{
    		// Index 0 shows About; any other index, including -1 when nothing is selected, shows
    		// Help.
    		if (menu.getSelectedIndex() == 0)
    			show_About();
    		else
    			show_Help();
    	}

    }
    
    
    /**
     * Loads the file at imageCounter from the jar root and wraps it in a centred ImageItem with
     * alt text "image". The cursor wraps to 0 when it equals the array length, so with ten names
     * the eleventh image page shows 1.jpg again. imageCounter moves only after createImage
     * succeeds, so a file that fails to load makes the method return null and is tried again on
     * the next image page.
     */
    private Item  getImageItem()
    {
    	
    	Item   item  = null;
    	Image displayImage   = null;
    	try 
    	{
    		int imageArraySize = imageFileNames.length;
    		if (imageCounter == imageArraySize)
    		{
    			imageCounter = 0;
    		}
    		
    		String imageFileName =  imageFileNames[imageCounter];
    		// The leading slash makes the name an absolute resource path, e.g. "3.jpg" becomes
    		// "/3.jpg"; a missing resource throws and is caught below.
    		displayImage = Image.createImage("/"+  imageFileName);
    		imageCounter ++ ;
    		item = new ImageItem( null,   displayImage,  ImageItem.LAYOUT_CENTER ,  "image");
    		return item;
			
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		  return null;
  
    }
    
    /**
     * Returns the passage at txtCounter in a StringItem with an empty label, then advances the
     * cursor. Like the image cursor it wraps to 0 on reaching textPart.length, so with ten
     * passages the eleventh text page repeats the first.
     */
    private Item  getStringItem()
    {
    	
    	Item  item  = null;	
    	try 
    	{
    		int txtArraySize = textPart.length;
    		if (txtCounter == txtArraySize)
    		{
    			txtCounter = 0;
    		}
    		
    		String txtToDisplay =  textPart[txtCounter];
    		
    		txtCounter ++ ;
    		item = new StringItem( "",   txtToDisplay );
    		
    		return item;
			
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		  return null;
  
    }    
    
    /**
     * pauseMainApp, whose body is empty, is reached only once VservManager.startMainApp is true.
     */
    public void pauseApp() 
    {
    	if (!VservManager.startMainApp)
			return;
		pauseMainApp();
    }
    
    /**
     * Resets the three cursors and fills the image names, passages, about and help strings and the
     * Display reference that startMainApp and commandAction depend on. It does not touch myForm,
     * so calling it again resets the cursors but not the page on screen.
     */
    public void constructorMainApp() 
    {

    	counter = 0; 
        imageCounter = 0;
        txtCounter = 0;
        readTextFromServer = false;
    	
    	imageFileNames = new String [] {"1.jpg", "2.jpg", "3.jpg", "4.jpg", "5.jpg", "6.jpg", "7.jpg", "8.jpg", "9.jpg", "10.jpg"}; 
    	// Ten passages, shown in order and then repeated by getStringItem.
    	textPart  = new  String[]  {    

    			"Each of the numbers 1 through 9 has a unique personality, a limited range of qualities and traits. To get a good understanding of how numbers affect us, it helps to get to know each single-digit number as if it were a person you know, carrying its own personality traits, strengths and weaknesses.",
       
                 "unique union between the numbers 1 and 2 as that of the father and mother unit, while revealing the extreme contradictory natures of each of their personalities. Now, we move on to what could be considered the result of their union: the number 3, an extraordinarily talented child.",
        
                 "The number 3 is like a gifted teenager who is still under the protection of its parents: a bit spoiled, certainly scattered and perpetually in need of guidance. However, the most obvious traits of the 3 are in the creative field. A powerful need to express feelings, ideas and visions of the imagination, coupled with an extroverted personality, makes it likely that a person with 3s in key points of their Numerology chart will seek a career in art, especially the verbal arts. His or her social skills are also excellent. Charm, wit and a sense of humor help a 3 individual along his or her path, and if that weren't enough, good looks and compelling charisma make this 'kid' particularly attractive.",
        
                 "No wonder so many are drawn to those with 3s in their charts. Followers are even willing to forgive less favorable traits exhibited by 3s, like a lack of focus and direction, a tendency to procrastinate, an inability to finish projects and an unwillingness to take responsibility. On the other hand, there is a superficial side to the 3 that can be harder to look past: a narcissistic streak, a vanity, a need to be the center of attention. It is easy for the optimistic 3 to enjoy day-to-day life as long as all is well, but when challenging issues arise, it can become quickly apparent that most of the 3's focus has been on that sunny exterior, leaving its internal fortitude lacking. Without much moral strength or spiritual depth, a 3 can easily succumb to difficulties unless friends and family move in to support it.",
        
                 "For the 3 to become a well-rounded, balanced and happy person, it must learn discipline. Some lucky 3s who exhibit talent early in life (such as gifted dancers or musical prodigies) are placed in an environment with just the sort of discipline that a 3 needs to protect these talents. Another unique quality of the 3 is its tendency to be 'lucky' or rather, to be in the right place at the right time. This may be connected to its innate sense of rhythm; timing can be measured in seconds or in years, by the beating of a heart or by the movement of the stars. It is all only a matter of scale, either way, the 3 seems to be in tune with the cyclical nature of our surroundings.",
        
                 "Relationships are a bit of a challenge for the 3 -- at least those that include long-term commitment and loyalty. With plenty of acquaintances (probably more than is healthy), when true depth and intimacy enters the picture, this 'kid' turns tail and runs. The 3 has a nasty jealous streak, too, causing conflicts when those it has rejected move on in search of more meaningful bonds. This jealousy stems from the fact that the 3 knows, deep down inside, that it has only been skimming the surface of life since birth. As a result, the 3 feels a deeply hidden sense of insecurity, a sense that others know things that have thus far escaped the 3. This is not entirely incorrect and, when confronted with this reality, it leaves the 3 devastated and helpless.",
        
                 "There is perhaps nothing more painful than to watch the sunny, buoyant 3 crash into a vulnerable heap of self-pity. And yet, this can be the best thing ever to happen to this shallow creature, as this sometimes represents a turn-around. Once a 3 finds the motivation and enthusiasm to dig deeper into the realities of life (something that will only happen when it has had to confront itself), its happy surface has the potential to be replaced by the quiet serenity that only true wisdom brings. Such a 'transformed' 3, rare as it is, is truly a thing to behold.",
        
                 "No human being is ever represented by just one number, but rather is a mixture of several, if not all, of the numbers. Those who have been blessed with a heavy dose of 3s in their charts tend to have an easier time being happy, optimistic and playful creatures. However, this kind of 'joie de vivre' can leave those same people unprepared for the more demanding experiences that life inevitably brings. And while the western mindset focuses on happy moments as the ideal, the unhappy experiences can be the ones that bring a much greater depth and quality to our lives.",
        
                 "For the number 3, happiness may be easy to achieve, but is almost always a consequence of something materialistic or fleeting (a new car, a new relationship, a sunny day, etc.). A higher happiness, one that is not a consequence of any particular event but is truly the result of a deep appreciation towards life itself, is worth a million times more than the aforementioned shallow kind. The biggest challenge for the number 3 is to recognize this, to learn that the real beauty of life is found not in our possessions or illusions, but rather is hidden inside our fellow human beings. After all, it is being human that allows us the potential to experience what has been called the impossible achievement: to enter the realm where the mortal and the immortal meet.",
        
                 "If the 3 can ever defy the odds to achieve this rare and amazing state of being, the fact that it has had to travel so far to reach such a height makes this number uniquely qualified to guide and help others reach the same goal."
                    };



		str_About = "Appvendor stands for innovation, flexibility and value for money. We not only deliver application but also understands customer pulse. Keep smiling and downloading our apps." +
			" Also make \" www.vendor-home.example\" your homepage and win exciting prizes. Tn C apply.";
		str_Help = " Oops ! Stuck in the app navigation ? Don't worry , we are happy to help ! just drop an email mail to support@vendor-apps.example . We shall love to hear from you or help solving your queries";
	    // Binds the Display to this MIDlet; every later setCurrent call uses it.
	    myDisplay = Display.getDisplay(this);
    	
    }
    
	/**
	 * Runs at launch and on each resume, taking one of two paths depending on
	 * VservManager.startMainApp.
	 */
	protected void startApp() 
	{
		if (VservManager.startMainApp)
		{
			// on resume the reading form is already built and keeps its place
			if (myForm == null)
				startMainApp();
		} else {
			// While the flag is still false, each call after the first returns here, so
			// showAtStart is reached once per run of the MIDlet.
			if (isStartInstanceRunning)
				return;

			isStartInstanceRunning = true;

			configHashTable = new Hashtable();

			configHashTable.put("staticAdOnlyOnFailure", "false");
			configHashTable.put("staticAdTemplate", "staticAd_start.txt");
			configHashTable.put("zoneId", "YOUR_ZONE_ID");	 
			configHashTable.put("viewMandatory", "true");
			configHashTable.put("staticAdPosition", "0");
			configHashTable.put("staticAdResource", "Your_Resource_Name.Extention"); 
			configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
			configHashTable.put("showAds", "true");

			// This table differs from the one built on Exit only in staticAdTemplate, which is
			// staticAd_start.txt here and staticAd_end.txt there.
			VservManager vservMan = new VservManager(this, configHashTable);
			vservMan.showAtStart();
			return;
		}
	}
}
