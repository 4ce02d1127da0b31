package com.dalbenor.newemsecpay;

import g0.d_2;

public final class ImageGalleryListDeletionOrUpdateAdapter extends d_2 {
   public final int type;

   public ImageGalleryListDeletionOrUpdateAdapter(CloudDatabase cloudDatabase, int type) {
      super(cloudDatabase, 0);
      this.type = type;
   }

   /**
    * A type of 0 yields the delete statement; any other type yields the update, whose last
    * placeholder is the id matched in WHERE.
    */
   @Override
   public final String n() {
      int type = this.type;
      return type != 0 ? "UPDATE OR ABORT `imagegallerylist_table` SET `id` = ?,`name` = ?,`description` = ?,`imageurl` = ?,`action` = ?,`target` = ? WHERE `id` = ?" : "DELETE FROM `imagegallerylist_table` WHERE `id` = ?";
   }
}
