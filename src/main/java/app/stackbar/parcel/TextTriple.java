/*
 * Holds three strings and writes them into a Parcel, so the object can pass through Android's
 * Parcelable mechanism, with CREATOR as its Creator.
 */
package app.stackbar.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import m6.u_2;

public final class TextTriple extends c4.a_2 {
    public static final Parcelable.Creator<TextTriple> CREATOR = new androidx.activity.result.a_2(28);
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public TextTriple(String firstText, String secondText, String thirdText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        // The value from u_2.F goes to u_2.I after the three strings are written with u_2.A under
        // ids 1, 2 and 3, in field order.
        int writeData = u_2.F(parcel,20293);
        u_2.A(parcel,1,firstText);
        u_2.A(parcel,2,secondText);
        u_2.A(parcel,3,thirdText);
        u_2.I(parcel,writeData);
    }
}
