/*
 * Sizes the main screen's action bar from screen size and orientation, then places the content
 * panel directly under it, filling the remaining height.
 */
package lanrirel.ecode.pro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LS_main {

public static void LS_general(LinkedHashMap<String,LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
//action bar height depends on screen size and orientation
if (LayoutBuilder.getScreenSize()>6.5) {
     // Screens above 6.5 use 64 units times scale; at scale 2 that is 128 pixels.
     views.get("actionbar").vw.setHeight((int) (64d*scale));
}
else {
	if (LayoutBuilder.isPortrait()) {
            views.get("actionbar").vw.setHeight((int) (56d*scale));
	}
	else {  
            views.get("actionbar").vw.setHeight((int) (48d*scale));
	}
}
      //content fills the space below the action bar
      ViewWrapper<?> content = views.get("pcontent").vw;
     content.setTop(views.get("actionbar").vw.getTop()+views.get("actionbar").vw.getHeight());
     // With height 800, bar top 0 and bar height 112, content gets 688.
     content.setHeight(height-(views.get("actionbar").vw.getTop()+views.get("actionbar").vw.getHeight()));
}
}
