package com.alvofen.insights.AppBehaviour;

//Guarantees to have the colour data from the Popupmenu
public interface hasGraphColours {

    /**
     * Called when the colours change, so the implementer can apply them.
     */
    void implementColoursChanged();
}
