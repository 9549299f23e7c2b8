package com.selvavio.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Eighteen string lists parceled in a fixed order from list1 to list18.
 */
public final class MaterialLists implements Parcelable {
    public static final Creator<MaterialLists> CREATOR = new MaterialListsCreator();
    public ArrayList<String> list1;
    public ArrayList<String> list2;
    public ArrayList<String> list3;
    public ArrayList<String> list4;
    public ArrayList<String> list5;
    public ArrayList<String> list6;
    public ArrayList<String> list7;
    public ArrayList<String> list8;
    public ArrayList<String> list9;
    public ArrayList<String> list10;
    public ArrayList<String> list11;
    public ArrayList<String> list12;
    public ArrayList<String> list13;
    public ArrayList<String> list14;
    public ArrayList<String> list15;
    public ArrayList<String> list16;
    public ArrayList<String> list17;
    public ArrayList<String> list18;

    public MaterialLists() {
    }


    /**
     * Must read the lists in the same order writeToParcel writes them. Inserting, removing or
     * reordering a field shifts every later list.
     */
    public MaterialLists(Parcel in) {
        list1 = in.createStringArrayList();
        list2 = in.createStringArrayList();
        list3 = in.createStringArrayList();
        list4 = in.createStringArrayList();
        list5 = in.createStringArrayList();
        list6 = in.createStringArrayList();
        list7 = in.createStringArrayList();
        list8 = in.createStringArrayList();
        list9 = in.createStringArrayList();
        list10 = in.createStringArrayList();
        list11 = in.createStringArrayList();
        list12 = in.createStringArrayList();
        list13 = in.createStringArrayList();
        list14 = in.createStringArrayList();
        list15 = in.createStringArrayList();
        list16 = in.createStringArrayList();
        list17 = in.createStringArrayList();
        list18 = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(list1);
        dest.writeStringList(list2);
        dest.writeStringList(list3);
        dest.writeStringList(list4);
        dest.writeStringList(list5);
        dest.writeStringList(list6);
        dest.writeStringList(list7);
        dest.writeStringList(list8);
        dest.writeStringList(list9);
        dest.writeStringList(list10);
        dest.writeStringList(list11);
        dest.writeStringList(list12);
        dest.writeStringList(list13);
        dest.writeStringList(list14);
        dest.writeStringList(list15);
        dest.writeStringList(list16);
        dest.writeStringList(list17);
        dest.writeStringList(list18);
    }
}
