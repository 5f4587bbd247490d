// Stand-in for the review library's SafeGuardRightAvailableDate: the dates a safeguard claim can
// be served on, and for each date its time slots.
package com.sankuai.meituan.review.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SafeGuardRightAvailableDate {

    public static class Date implements Parcelable {
        private String date;
        private String displayDate;
        private boolean available;
        private String unavailableDesc;

        public String getDate() {
            return date;
        }

        public String getDisplayDate() {
            return displayDate;
        }

        public boolean isAvailable() {
            return available;
        }

        public String getUnavailableDesc() {
            return unavailableDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(date);
            out.writeString(displayDate);
            out.writeInt(available ? 1 : 0);
            out.writeString(unavailableDesc);
        }

        public static final Creator<Date> CREATOR = new Creator<Date>() {
            @Override
            public Date createFromParcel(Parcel in) {
                Date d = new Date();
                d.date = in.readString();
                d.displayDate = in.readString();
                d.available = in.readInt() != 0;
                d.unavailableDesc = in.readString();
                return d;
            }

            @Override
            public Date[] newArray(int size) {
                return new Date[size];
            }
        };
    }

    public static class Hour implements Parcelable {
        private String startTime;
        private String endTime;
        private boolean available;
        private String unavailableDesc;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public boolean isAvailable() {
            return available;
        }

        public String getUnavailableDesc() {
            return unavailableDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(startTime);
            out.writeString(endTime);
            out.writeInt(available ? 1 : 0);
            out.writeString(unavailableDesc);
        }

        public static final Creator<Hour> CREATOR = new Creator<Hour>() {
            @Override
            public Hour createFromParcel(Parcel in) {
                Hour h = new Hour();
                h.startTime = in.readString();
                h.endTime = in.readString();
                h.available = in.readInt() != 0;
                h.unavailableDesc = in.readString();
                return h;
            }

            @Override
            public Hour[] newArray(int size) {
                return new Hour[size];
            }
        };
    }

    private ArrayList<Date> dates;
    /** The time slots of each date, in the order of dates. */
    private ArrayList<ArrayList<Hour>> hours;

    public ArrayList<Date> getDates() {
        return dates;
    }

    public ArrayList<ArrayList<Hour>> getHours() {
        return hours;
    }
}
