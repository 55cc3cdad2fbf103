/* Stand-in for the AMap map SDK's TextureMapView (com.amap.api.maps): the layout view of the map
   screens; everything it does is in the MapView stand-in. */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
