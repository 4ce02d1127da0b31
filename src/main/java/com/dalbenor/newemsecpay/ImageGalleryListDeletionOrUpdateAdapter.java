/*
 * Gives the SQL for a Room shared statement on imagegallerylist_table: type 0 deletes by id, and
 * any other type updates every column of the row.
 */
package com.dalbenor.newemsecpay;

import androidx.room.SharedSQLiteStatement;

public final class ImageGalleryListDeletionOrUpdateAdapter extends SharedSQLiteStatement {
   public final int type;

   public ImageGalleryListDeletionOrUpdateAdapter(CloudDatabase cloudDatabase, int type) {
      super(cloudDatabase);
      this.type = type;
   }

   @Override
   public final String createQuery() {
      int type = this.type;
      // The update binds seven values; the last one is the current id that selects the row.
      return type != 0 ? "UPDATE OR ABORT `imagegallerylist_table` SET `id` = ?,`name` = ?,`description` = ?,`imageurl` = ?,`action` = ?,`target` = ? WHERE `id` = ?" : "DELETE FROM `imagegallerylist_table` WHERE `id` = ?";
   }
}
