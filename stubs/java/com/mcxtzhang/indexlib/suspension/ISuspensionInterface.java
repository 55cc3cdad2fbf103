/* Replacement for SuspensionIndexBar (com.mcxtzhang.indexlib), written from this app's calls: an entry that
   SuspensionDecoration groups by its tag. */
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {

    String getSuspensionTag();
}
