package com.talravia.dalvivio.features.main_app.userHistory.domain

interface UserHistoryRepository {

}
