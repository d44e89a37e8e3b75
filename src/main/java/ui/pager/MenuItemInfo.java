/*
 * Menu entry data for a tab pager: a title and subtitle resolved from string resources when the
 * object is built, a position and a selected flag, all carried across a Parcel. The private Parcel
 * constructor reads fields in the order writeToParcel writes them, with the flag stored as one
 * byte.
 */
package ui.pager;

import android.os.Parcel;
import android.os.Parcelable;

import ca.zalvorio.makeshift.core.MakeShiftApp;

public class MenuItemInfo implements Parcelable {
   public static final Creator<MenuItemInfo> CREATOR = new Creator<MenuItemInfo>() {
      @Override
      public MenuItemInfo createFromParcel(Parcel parcel) {
         return new MenuItemInfo(parcel);
      }

      @Override
      public MenuItemInfo[] newArray(int size) {
         return new MenuItemInfo[size];
      }
   };
   private String title;
   private String subtitle;
   private int position;
   private boolean selected;

   public MenuItemInfo(int titleRes, int subtitleRes, int position, boolean selected) {
      // Strings are resolved once through the app instance, so the object keeps the text in the
      // language that was active when it was built.
      this.title = MakeShiftApp.instance.getString(titleRes);
      this.subtitle = MakeShiftApp.instance.getString(subtitleRes);
      this.position = position;
      this.selected = selected;
   }

   /**
    * Reads must follow writeToParcel exactly: title, subtitle, position, then the flag byte; any
    * change in order shifts every later read.
    */
   private MenuItemInfo(Parcel parcel) {
      this.title = parcel.readString();
      this.subtitle = parcel.readString();
      this.position = parcel.readInt();
      boolean selected;
      if (parcel.readByte() != 0) {
         selected = true;
      } else {
         selected = false;
      }

      this.selected = selected;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public String getSubtitle() {
      return this.subtitle;
   }

   public int getPosition() {
      return this.position;
   }

   public String getTitle() {
      return this.title;
   }

   public boolean isSelected() {
      return this.selected;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.title);
      parcel.writeString(this.subtitle);
      parcel.writeInt(this.position);
      byte selectedByte;
      if (this.selected) {
         selectedByte = 1;
      } else {
         selectedByte = 0;
      }

      parcel.writeByte(selectedByte);
   }
}
