<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>无法显示</title></head>
<body><p>对不起，该页面现在无法显示，请检查网络后稍后再试。</p></body>
</html>
