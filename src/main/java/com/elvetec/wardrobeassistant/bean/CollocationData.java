package com.elvetec.wardrobeassistant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of clothes/recList, the "stroll" feed.
 */
public class CollocationData extends NetworkResponse<CollocationData.DataBean> {

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One feed entry. It is passed in a Bundle to the web screen, so everything it holds is
         * Serializable. Picture URLs are protocol-relative ("//host/x.jpg").
         */
        public static class RowsBean implements Serializable {

            /**
             * "ContentPost", "ContentItemAlbum", "ContentCollection" or "ContentRecordVideo".
             */
            private String entityType;
            private List<String> images;
            private List<AlbumData> items;
            private String title;
            private String content;
            private String url;
            private CreateTimeBean createTime;

            public String getEntityType() {
                return entityType;
            }

            public List<String> getImages() {
                return images;
            }

            public List<AlbumData> getItems() {
                return items;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public CreateTimeBean getCreateTime() {
                return createTime;
            }

            /**
             * A date sent as an object; time is in milliseconds.
             */
            public static class CreateTimeBean implements Serializable {

                private long time;

                public long getTime() {
                    return time;
                }
            }
        }
    }
}
