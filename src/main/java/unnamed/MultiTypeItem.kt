package unnamed

typealias MultiTypeItem = com.chad.library.adapter.base.entity.MultiItemEntity
