/*
 * Represents a type-list response made of a status code, a message and a list of TypeItem entries.
 * Each TypeItem has an id, a name, a check flag and optional TypeExtend details. Gson fills every
 * field from its @SerializedName key. code and list are declared at the bottom of the class, which
 * has no effect on mapping. Guarded accessors such as getTypeId, isCheck, setCheck and the
 * TypeExtend getters read or write only on native status 0. Otherwise the getters return 0, false
 * or null, and setCheck drops the write.
 */
package com.video.bean;

import android.aj8;
import android.bj8;
import android.yq7;
import android.zq7;

import com.google.gson.annotations.SerializedName;
import com.video.app.utils.JniBridge;

import java.io.Serializable;
import java.util.List;

public class LibraryTitleBean implements Serializable {

    @SerializedName("msg")
    private String msg;

    /**
     * 0 when the response has no "code" key, so a missing code cannot be told apart from a sent 0.
     */
    public int getCode() {
        return this.code;
    }


    /**
     * Null when "list" is absent. The field itself is returned, so callers that change it change
     * this bean.
     */
    public List<TypeItem> getList() {
        return this.list;
    }

    public String getMsg() {
        return this.msg;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setList(List<TypeItem> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * TypeItem and TypeExtend implement Serializable, so Java serialization of the outer
     * bean also succeeds when list has items.
     */
    public static class TypeItem implements Serializable {
        @SerializedName("type_id")
        private int typeId;

        @SerializedName("type_name")
        private String typeName;

        /**
         * A plain boolean that is false when the key is missing. setCheck is the only method that
         * changes it after parsing.
         */
        @SerializedName("check")
        private boolean check;

        /**
         * Returns 0 on a non-zero status, which matches the default for a missing type_id.
         */
        public int getTypeId() {
            // Any non-zero state from the native check skips the field access.
            switch (JniBridge.x1(-2018467774)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return 0;
                case 2:
                    zq7.qx();
                    return 0;
                case 3:
                    aj8.qx();
                    return 0;
                default:
                    yq7.qx();
                    return 0;
            }
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        /**
         * A non-zero status yields false, which callers cannot tell apart from an unchecked item.
         */
        public boolean isCheck() {
            switch (JniBridge.x2(-1623451179)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return false;
                case 2:
                    zq7.qx();
                    return false;
                case 3:
                    aj8.qx();
                    return false;
                default:
                    yq7.qx();
                    return false;
            }
            return check;
        }

        /**
         * A non-zero status drops the write without error, so toggling check can appear to do
         * nothing. A later isCheck call still shows the old value.
         */
        public void setCheck(boolean check) {
            switch (JniBridge.x2(-498109825)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return;
                case 2:
                    zq7.qx();
                    return;
                case 3:
                    aj8.qx();
                    return;
                default:
                    yq7.qx();
                    return;
            }
            this.check = check;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Null either for a missing "type_extend" object or on a non-zero status.
         */
        public TypeExtend getTypeExtend() {
            switch (JniBridge.x2(1317914792)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return null;
                case 2:
                    zq7.qx();
                    return null;
                case 3:
                    aj8.qx();
                    return null;
                default:
                    yq7.qx();
                    return null;
            }
            return typeExtend;
        }

        @SerializedName("type_extend")
        private TypeExtend typeExtend;
        /**
         * Optional details for one type. All of its fields are Strings, so Java serialization of
         * the enclosing TypeItem works without further setup.
         */
        public static class TypeExtend implements Serializable {
            /**
             * The JSON key is class, a Java reserved word, so the field is named vodClass and tied
             * to the key by the annotation.
             */
            @SerializedName("class")
            private String vodClass;

            @SerializedName("area")
            private String area;

            @SerializedName("year")
            private String year;

            @SerializedName("state")
            private String state;
            public String getVodClass() {
                return vodClass;
            }

            /**
             * getYear and getArea both return null on a non-zero status, whereas getVodClass is
             * unguarded.
             */
            public String getYear() {
                switch (JniBridge.x2(-905659918)) {
                    case 0:
                        break;
                    case 1:
                        bj8.qx();
                        return null;
                    case 2:
                        zq7.qx();
                        return null;
                    case 3:
                        aj8.qx();
                        return null;
                    default:
                        yq7.qx();
                        return null;
                }
                return year;
            }

            public String getArea() {
                switch (JniBridge.x2(1017985230)) {
                    case 0:
                        break;
                    case 1:
                        bj8.qx();
                        return null;
                    case 2:
                        zq7.qx();
                        return null;
                    case 3:
                        aj8.qx();
                        return null;
                    default:
                        yq7.qx();
                        return null;
                }
                return area;
            }

            @SerializedName("lang")
            private String lang;

            @SerializedName("version")
            private String version;
        }
    }

    /**
     * Declared after the nested class. Gson maps fields by annotation and name, so field order
     * does not matter.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("list")
    private List<TypeItem> list;
}
