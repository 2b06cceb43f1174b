package app.table

class TableState2
